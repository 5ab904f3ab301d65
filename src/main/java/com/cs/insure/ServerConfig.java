/*
 * Builds every server URL the app uses from the environment stored under the ENVIRONMENT
 * preference. currentEnvironment turns that value into one of four ServerEnvironment
 * implementations. serviceUrl, insuranceUrl, enterpriseUrl and cdnUrl append a path to the
 * matching base, while the remaining helpers pick fixed hosts and switch to the LOCAL_SERVER
 * preference when the local environment is active. Nothing is cached, so a changed preference
 * applies to the next URL built.
 */
package com.cs.insure;

import android.net.Uri;

import com.cs.common.util.SpUtils;
import com.cs.insure.app.App;

public class ServerConfig {

    /**
     * Appended to the service base, so in the local environment cdnUrl yields LOCAL_SERVER +
     * "/service" + this path.
     */
    public static String cdnPath = "/bundle/app/safeinsure/cdn_android";

    public static String serviceUrl(String uri) {
        // Plain concatenation, so uri needs its own leading slash; e.g. "/login" in the local
        // environment gives LOCAL_SERVER followed by "/service/login".
        return currentEnvironment().serviceBaseUrl()+uri;
    }

    public static String insuranceUrl(String uri) {
        return currentEnvironment().insuranceBaseUrl()+uri;
    }

    public static String enterpriseUrl(String uri){
        return currentEnvironment().enterpriseBaseUrl()+uri;
    }

    public static String cdnUrl() {
        return currentEnvironment().serviceBaseUrl() + cdnPath;
    }

    /**
     * Reads the preference and builds a new environment on every call; a value matching none of
     * the four cases keeps the internal-test default.
     */
    public static ServerEnvironment currentEnvironment() {
        String env = SpUtils.getString(App.getInstance().getApplicationContext(), "ENVIRONMENT");
        ServerEnvironment serverEnvironment = new InternalTestEnvironment();
        switch (env) {
            case "internal_test":
                serverEnvironment = new InternalTestEnvironment();
                break;
            case "external_test":
                serverEnvironment = new ExternalTestEnvironment();
                break;
            case "release":
                serverEnvironment = new ReleaseEnvironment();
                break;
            case "local":
                // The local server address is read at the same moment, so the base reflects
                // whatever LOCAL_SERVER holds when the URL is built.
                serverEnvironment = new LocalEnvironment(SpUtils.getString(App.getInstance().getApplicationContext(), "LOCAL_SERVER"));
                break;
        }
        return serverEnvironment;
    }

    public static String ruleUrl(){
        // An ENVIRONMENT value outside the four cases returns this url unchanged.
        String url="";
        String env = SpUtils.getString(App.getInstance().getApplicationContext(), "ENVIRONMENT");
       switch (env){
           case "internal_test":
               url="http://test.monitor.example/Index/rule";
               break;
           case "external_test":
               url="http://test.insure-platform.example/Index/rule";
               break;
           case "release":
               url="http://www.insure-platform.example/Index/rule";
               break;
           case "local":
               // Only the local case derives the rule page from the environment; the other cases
               // use fixed hosts that differ from their environment's service base.
               url=currentEnvironment().serviceBaseUrl()+"/Index/rule";
               break;
       }
       return url;
    }

    /**
     * 监管平台地址，path拼接在其后
     */
    public static String supervisionUrl(String path){
        ServerEnvironment env = currentEnvironment();
        // Uses LOCAL_SERVER directly rather than a base URL, so the path sits under
        // "/supervision", beside the "/service", "/insurance" and "/enterprise" prefixes.
        if (env instanceof LocalEnvironment) {
            return ((LocalEnvironment) env).server + "/supervision" + path;
        }
        return "http://supervision.monitor.example"+path;
    }

    /**
     * The host of the web pages that scanned codes open in the app: LOCAL_SERVER's host in the
     * local environment.
     */
    public static String qrHost() {
        ServerEnvironment env = currentEnvironment();
        if (env instanceof LocalEnvironment) {
            // Returns only the host part of LOCAL_SERVER, dropping its scheme, port and path.
            return Uri.parse(((LocalEnvironment) env).server).getHost();
        }
        return "qrhost.example";
    }


    /**
     * A path on the api host of a domain (http://api.{domain}{site}): on LOCAL_SERVER in the local
     * environment.
     */
    public static String domainUrl(String domain, String site, String path) {
        ServerEnvironment env = currentEnvironment();
        if (env instanceof LocalEnvironment) {
            // The local branch ignores domain and site. Otherwise the three parts are joined with
            // no separator, so site and path must carry their own slashes.
            return ((LocalEnvironment) env).server + path;
        }
        return "http://api." + domain + site + path;
    }

    /**
     * The download page of the safety-capsule app: on LOCAL_SERVER in the local environment.
     */
    public static String capsuleUrl() {
        ServerEnvironment env = currentEnvironment();
        if (env instanceof LocalEnvironment) {
            return ((LocalEnvironment) env).server + "/DownLoad/phone_capsule";
        }
        return "http://www.jeean.cn/DownLoad/phone_capsule";
    }


    /**
     * Supplies the three base URLs that the helpers append paths to; the shown implementations
     * return them without a trailing slash.
     */
    public interface ServerEnvironment {
        String serviceBaseUrl();

        String insuranceBaseUrl();

        String enterpriseBaseUrl();
    }

    public static class ReleaseEnvironment implements ServerEnvironment {

        public String serviceUrl = "http://service.insure-platform.example";
        public String insuranceUrl = "http://insurance.insure-platform.example";
        public String enterpriseUrl = "http://enterprise.insure-platform.example";

        @Override
        public String serviceBaseUrl() {
            return serviceUrl;
        }

        @Override
        public String insuranceBaseUrl() {
            return insuranceUrl;
        }

        @Override
        public String enterpriseBaseUrl() {
            return enterpriseUrl;
        }
    }

    public static class ExternalTestEnvironment implements ServerEnvironment {

        public String serviceUrl = "http://service.test.insure-platform.example";
        public String insuranceUrl = "http://insurance.test.insure-platform.example";
        public String enterpriseUrl = "http://enterprise.test.insure-platform.example";

        @Override
        public String serviceBaseUrl() {
            return serviceUrl;
        }

        @Override
        public String insuranceBaseUrl() {
            return insuranceUrl;
        }

        @Override
        public String enterpriseBaseUrl() {
            return enterpriseUrl;
        }
    }

    public static class InternalTestEnvironment implements ServerEnvironment {

        public String serviceUrl = "http://192.168.1.200";
        public String insuranceUrl = "http://192.168.1.200:86";
        public String enterpriseUrl = "http://192.168.1.200:85";

        @Override
        public String serviceBaseUrl() {
            return serviceUrl;
        }

        @Override
        public String insuranceBaseUrl() {
            return insuranceUrl;
        }

        @Override
        public String enterpriseBaseUrl() {
            return enterpriseUrl;
        }
    }

    /**
     * The platform stand-in on this machine (stubs/platform): one server, the hosts as path prefixes.
     */
    public static class LocalEnvironment implements ServerEnvironment {
        /**
         * Single root that all three bases hang from as path prefixes; the helpers above also read
         * it directly.
         */
        private final String server;

        public LocalEnvironment(String server) {
            this.server = server;
        }

        @Override
        public String serviceBaseUrl() {
            return server + "/service";
        }

        @Override
        public String insuranceBaseUrl() {
            return server + "/insurance";
        }

        @Override
        public String enterpriseBaseUrl() {
            return server + "/enterprise";
        }
    }
}
