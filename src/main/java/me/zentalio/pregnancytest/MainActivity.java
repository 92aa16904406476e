/*
 * Skips on to the quiz at once: the quiz data from JsonUtils rides along as the "pcmTestData"
 * extra.
 */
package me.zentalio.pregnancytest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import me.zentalio.pregnancytest.test.QuizTestActivity;
import me.zentalio.pregnancytest.utils.JsonUtils;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, QuizTestActivity.class);
        intent.putExtra("pcmTestData", JsonUtils.getQuizData(this));
        startActivity(intent);
        // Finishing keeps this empty screen out of the back stack.
        finish();
    }
}
