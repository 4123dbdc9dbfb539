/*
 * Declares BillingUtil with no fields or methods.
 */
package com.zallario.file.converter.util;

public class BillingUtil {
}
