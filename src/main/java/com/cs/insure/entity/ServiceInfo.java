/*
 * Read-only holder of one long id. Only a getter is declared.
 */
package com.cs.insure.entity;

/**
 * The part of a service task detail that the progress records are looked up by.
 */
public class ServiceInfo {
    private long service_task_id;

    public long getService_task_id() {
        return service_task_id;
    }
}
