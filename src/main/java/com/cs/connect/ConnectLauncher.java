/*
 * Builds the launch Intent for ConnectCompanyActivity by collecting extras in a Bundle and
 * starting the activity for a result with request code 11116. Only the back icon, base URL and
 * customer can be set here, so the activity uses its defaults for title and title colour. The
 * setters return the builder for chaining and should be called before start, which copies the
 * Bundle into the Intent.
 */
package com.cs.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cs.connect.entity.Customer;

public class ConnectLauncher {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Bundle params;
        private Intent intent;

        public Builder() {
            params = new Bundle();
            intent = new Intent();
        }

        public void start(@NonNull Activity startActivity) {
            startActivity.startActivityForResult(buildIntent(startActivity), 11116);
        }

        private Intent buildIntent(@NonNull Context startContext) {
            intent.setClass(startContext, ConnectCompanyActivity.class);
            intent.putExtras(params);
            return intent;
        }

        public Builder setBackIcon(int icon) {
            params.putInt("EXTRA_TOOLBAR_BACK_ICON", icon);
            return this;
        }

        public Builder setBaseUrl(String url) {
            params.putString("EXTRA_BASE_URL", url);
            return this;
        }

        public Builder setCustomer(Customer customer) {
            params.putParcelable("EXTRA_PARAMS", customer);
            return this;
        }
    }
}
