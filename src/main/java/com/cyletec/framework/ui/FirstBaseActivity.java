package com.cyletec.framework.ui;

/**
 * Base for the first screen after the welcome one; everything it needs comes from BaseActivity.
 */
public abstract class FirstBaseActivity extends BaseActivity {
}
