/*
 * Keeps one process-wide selection of id-to-name pairs in two maps: a working map that is edited,
 * and a cache map that holds the last committed state. replace toggles an id in the working map
 * under an optional limit. updateCacheMap commits the working map into the cache,
 * setCacheToTemporary discards edits by copying the cache back, and getMap reports the cache as
 * comma-joined strings. Every caller shares the instance from getInstance, so a limit or toast
 * text set by one caller stays in force for the next.
 */
package com.cs.insure.entity;

import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.app.App;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 在应用的Context的生命周期中维护的存储
 */

public class DataMap {

    //单例模式
    private static DataMap instance;

    private HashMap<Long, String> map;
    private HashMap<Long, String> cachemap;
    /**
     * -1 means unlimited. Any other value caps the size of map, but only inside replace, since put
     * adds without checking.
     */
    private int maxNum = -1;
    private String itoast;

    public static DataMap getInstance() {
        // The null check is repeated inside the lock so that two threads passing the first check
        // together do not both construct an instance.
        if (instance == null) {
            synchronized (DataMap.class) {
                if (instance == null) {
                    instance = new DataMap();
                }
            }
        }
        return instance;
    }

    private DataMap() {
        map = new HashMap<Long, String>();
        cachemap = new HashMap<Long, String>();
    }

    public void put(long id, String text) {
        map.put(id, text);
    }


    /**
     * 清空缓存的数据
     */
    public void clear() {
        cachemap.clear();
    }

    /**
     * 清空内存的数据，但是要保持缓存
     */
    public void clearTemporary() {
        map.clear();
    }

    public void remove(long id) {
        map.remove(id);
    }


    public String get(long id) {
        if (containsKey(id)) {
            return map.get(id);
        } else {
            return null;
        }
    }


    public boolean containsKey(long id) {
        return map.containsKey(id);
    }

    /**
     * 添加这个添加到字典里面，已经在字典里面就拿出来
     */
    public void replace(long id, String text) {

        if (!containsKey(id)) {
            if (maxNum == -1) {
                put(id, text);
            } else {
                // With maxNum 3 and three ids selected, a fourth id is not added. A toast shows
                // itoast instead, or a default message containing the limit when itoast is empty.
                if (map.size() >= maxNum) {

                    if (StringUtils.isNotEmpty(itoast)) {
                        ToastUtil.show(App.getInstance().getApplicationContext(), itoast);
                    } else {
                        ToastUtil.show(App.getInstance().getApplicationContext(), "最多只能选择" + maxNum + "个");
                    }
                } else {
                    put(id, text);
                }
            }
        } else {
            // An id already present is deselected, so two calls with the same id leave the map as
            // it was.
            remove(id);
        }
    }

    /**
     * 把cache里面的复制粘贴到map
     */
    public void setCacheToTemporary() {
        map.clear();
        map.putAll(cachemap);
    }

    public void updateCacheMap() {
        cachemap.clear();
        cachemap.putAll(map);
    }


    /**
     * Reads cachemap, so only committed selections appear. For {5:"A", 7:"B"} it returns an id
     * string such as "5,7" and a name string such as "A,B", both in the same HashMap iteration
     * order. An empty cache gives two empty strings.
     */
    public String[] getMap() {
        Iterator iter = cachemap.entrySet().iterator();
        String ss[] = new String[2];
        Map.Entry entry;
        StringBuffer buffer = new StringBuffer();
        StringBuffer namebuffer = new StringBuffer();
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            buffer.append(key + ",");
            namebuffer.append(val + ",");
        }
        // Removes the trailing comma. The check keeps deleteCharAt from receiving index -1 when
        // the cache is empty.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            namebuffer.deleteCharAt(namebuffer.length() - 1);
        }
        ss[0] = buffer.toString();
        ss[1] = namebuffer.toString();
        return ss;
    }

    /**
     * 配置默认可以选择多少个
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * 配置默认多元素超出后的提示应该显示什么
     */
    public void setItoast(String itoast) {
        this.itoast = itoast;
    }
}
