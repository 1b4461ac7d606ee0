package compat;

import base.BaseActivity;

/**
 * The base of the durud reader and the compass: the same base as the other screens.
 */
public class CompatActivity extends BaseActivity {
}
