// Stand-in for Acp (com.mylhyl:acp), written for this app.
package com.mylhyl.acp;

/** The permissions one request asks for. */
public class AcpOptions {
    private final String[] permissions;

    private AcpOptions(Builder builder) {
        this.permissions = builder.permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        /**
         * Only the permissions can be set here; Acp's builder also takes the dialog texts.
         */
        public Builder setPermissions(String... permissions) {
            this.permissions = permissions != null ? permissions : new String[0];
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
