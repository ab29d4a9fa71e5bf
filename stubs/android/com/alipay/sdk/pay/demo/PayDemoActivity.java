// A stand-in for the Alipay SDK's payment page (billing): it charges nothing and answers unpaid.
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Takes the order extras (order_name, order_desc, order_fee, order_order_no, order_type) and
 * finishes at once with RESULT_CANCELED: no payment is made.
 */
public class PayDemoActivity extends Activity {

    /** Set only by test code: the page then answers paid (RESULT_OK). */
    public static boolean sPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(sPaid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
