package com.garratix.uxg.base;

/**
 * Marker for the presenter side of a screen's contract.
 */
public interface IBasePresenter {
}
