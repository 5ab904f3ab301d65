/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.cs.insure.entity;

public class ChooseServiceEnterprise {
}
