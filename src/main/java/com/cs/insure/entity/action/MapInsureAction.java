/*
 * Immutable event carrying a result list of unspecified element type together with the search
 * text. Receivers must check each element's class before casting it.
 */
package com.cs.insure.entity.action;

import java.util.List;

/**
 * Posted as "event_map_search" when a map search finishes: all the rows found (organs or risk
 * companies) and the text that was searched for.
 */
public class MapInsureAction {
    private List<?> list;

    private String content;

    public MapInsureAction(List<?> list, String content) {
        this.list = list;
        this.content = content;
    }

    public List<?> getList() {
        return list;
    }

    public String getContent() {
        return content;
    }
}
