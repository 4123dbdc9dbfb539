package com.zallario.file.converter;

/**
 * Defines the contract that all presenters must fulfill.
 */
public interface BasePresenter {

    /**
     * Start any processing that the presenter needs to perform.
     */
    void start();
}
