package com.cs.insure.entity;

/**
 * One company-wish (意向) type, as listed by /company_wish/wish_type. Its caller only parses the
 * list, so no field is read yet.
 */
public class IntentType {
}
