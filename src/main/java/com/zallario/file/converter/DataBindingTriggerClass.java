package com.zallario.file.converter;

/**
 * Has no fields or methods, so it carries no behaviour of its own.
 */
public class DataBindingTriggerClass {
    //Just for triggering dataBinding
}
