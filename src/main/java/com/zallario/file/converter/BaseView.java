package com.zallario.file.converter;

/**
 * Defines the contract for a View.
 */
public interface BaseView<T> {
    /**
     * Attach a presenter to the view, let the view prepare for the presenter
     * to start.
     * @param presenter an instance of the presenter to be attached to the view.
     */
    void attachPresenter(T presenter);
}
