/*
 * Shows a layout whose login view, when tapped, starts an activity in a different installed
 * package through an explicit component. Any exception from starting it is caught in the click
 * handler and printed, so the tap does not end this screen.
 */
package cn.selnedor.get;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fanghe.scan.R;

public class SdkActivity extends Activity {

    private TextView tv ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk);
        tv = findViewById(R.id.tv);
        findViewById(R.id.login)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            System.out.println("运行到这里。。");
                            // starAct throws if the target activity cannot be found or started,
                            // for example when the other package is not installed; the surrounding
                            // catch absorbs that.
                            starAct();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void starAct() {
        Intent itent =new Intent();
        // The component names the exact package and class, so the data URI set next plays no part
        // in choosing which activity opens; it only travels with the intent.
        itent.setComponent(new ComponentName("cn.gz3create.moregit", "cn.gz3create.moregit.ui.activity.user.LoginActivity"));
        itent.setData(Uri.parse("cn.gz3create.moregit.ui.activity.user.LoginActivity"));
        startActivity(itent);
    }

}
