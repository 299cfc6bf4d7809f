package com.syvavia.common.rx;

import io.reactivex.functions.Action;

/**
 * An action that does nothing (completion needs no handling).
 */
public class NoAction implements Action {

    @Override
    public void run() {
    }
}
