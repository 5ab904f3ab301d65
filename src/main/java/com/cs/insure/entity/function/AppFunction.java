/*
 * Read-only menu group holding a key, a title and child entries. The children list may be null,
 * and callers such as the menu view and the unread mapper check for that.
 */
package com.cs.insure.entity.function;

import java.util.List;

/**
 * One group of the home menu as sent by /base/app/menu (and cached as "APPFUNCTION"): the group's
 * app key (matched against R.array.app_functions_appkey), its title and its entries.
 */
public class AppFunction {
    private String appKey;

    private String name;

    private List<ChildFuction> children;

    public String getAppKey() {
        return appKey;
    }

    public String getName() {
        return name;
    }

    public List<ChildFuction> getChildren() {
        return children;
    }
}
