package com.syvavia.voip.ui;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/** Base of the call screens: their streams end with the screen's lifecycle. */
public abstract class VoipActivity extends RxAppCompatActivity {
}
