package com.syvavia.Thread;

import com.syvavia.thread_.activity.ThreadActivity;

/** The chat screen for a search hit, started with "com.syvavia.eko.THREAD_ID" and "com.syvavia.eko.MESSAGE_ID". */
public class SearchThreadResultActivity extends ThreadActivity {
}
