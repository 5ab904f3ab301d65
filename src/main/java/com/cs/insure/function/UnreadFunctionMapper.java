/*
 * Builds one lookup from key to view tag in two passes. First, every action present in the menu
 * groups maps to itself. Then each unread key from the fixed table borrows the tag of its
 * function. The result depends on the menus given, so it must be rebuilt whenever the menu list
 * changes.
 */
package com.cs.insure.function;

import com.cs.insure.entity.function.AppFunction;
import com.cs.insure.entity.function.ChildFuction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the home menu tile for a function key or an unread-message key. MainMenuView tags each
 * tile's icon with the function's action, so the map gives the tag to look the icon up with
 * findViewWithTag.
 */
public class UnreadFunctionMapper {

    /**
     * Unread-message key -> action of the function whose tile shows that badge.
     */
    private static final String[][] UNREAD_FUNCTIONS = {
            {"unread_insure_apply", "toubaoxiaoxi"}, // 投保消息
    };

    /**
     * Maps every function action in the menus to its tile tag (the action itself), and each unread
     * key to the tag of its function's tile when that function is in the menus. A null list gives
     * an empty map.
     */
    public static Map<String, String> buildUnreadMap(List<AppFunction> appFunctions) {
        Map<String, String> tags = new HashMap<>();
        if (appFunctions == null) {
            return tags;
        }
        for (AppFunction appFunction : appFunctions) {
            List<ChildFuction> children = appFunction.getChildren();
            if (children == null) {
                continue;
            }
            for (ChildFuction child : children) {
                if (child.getAction() != null) {
                    // Duplicate actions across groups just overwrite the same entry with the same
                    // value.
                    tags.put(child.getAction(), child.getAction());
                }
            }
        }
        // Runs after the first pass because it reads the tags that pass stored. An unread key
        // whose function is absent gets no entry. Example: with "toubaoxiaoxi" in a menu, the map
        // holds "toubaoxiaoxi" -> "toubaoxiaoxi" and "unread_insure_apply" -> "toubaoxiaoxi".
        for (String[] unread : UNREAD_FUNCTIONS) {
            if (tags.containsKey(unread[1])) {
                tags.put(unread[0], tags.get(unread[1]));
            }
        }
        return tags;
    }
}
