/*
 * Stand-in for the China Mobile sign-in SDK's sign-in page. The stand-in never opens it.
 */
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
