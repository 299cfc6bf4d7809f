package com.syvavia.messageforwarding.view.activity

import androidx.appcompat.app.AppCompatActivity

/** Host named by the forwarding intents; it reads their extras through the intent classes. */
class TargetGroupSearchActivity : AppCompatActivity()
