/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.zallario.file.converter;

public class DataBindingInfo {
}
