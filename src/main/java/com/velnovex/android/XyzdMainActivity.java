package com.velnovex.android;

/**
 * 主界面
 */
public class XyzdMainActivity extends BaseActivity {

}
