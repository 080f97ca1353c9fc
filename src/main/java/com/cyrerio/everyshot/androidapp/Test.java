/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrerio.everyshot.androidapp;

public class Test {
}
