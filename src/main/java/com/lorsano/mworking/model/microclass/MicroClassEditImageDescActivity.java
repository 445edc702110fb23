/*
 * Lets the user type or dictate a text description and returns it to the caller. onCreate loads
 * any "DESC" extra into the edit field and builds the recognizer and its dialog. Tapping voice
 * sets the recognizer parameters, attaches the dialog listener and shows the dialog. Each
 * recognized result is parsed from JSON and appended to the field, and the finish button returns
 * the trimmed text under "DESC" with RESULT_OK.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import library.util.DeviceUtil;
import library.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MicroClassEditImageDescActivity extends BaseBackActionBar {

  @Bind(R.id.input_desc_edit) EditText inputDescEdit;

  private int ret = 0;// 函数调用返回值
//语音识别对象
  private SpeechRecognizer mIat;
  // 听写UI
  private RecognizerDialog mIatDialog;
  // 用HashMap存储听写结果
  private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

  /**
   * Runs when the recognizer or the dialog finishes starting up; a nonzero code is only logged, so
   * the user sees no message.
   */
  private InitListener mInitListener = code -> {
    if (code != 0) {
      LogUtil.l("初始化失败，错误码：" + code);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_micro_class_edit_image_desc);
    ButterKnife.bind(this);

    setActionbarTitle("添加文字描述");
    // The text is trimmed, so spaces and newlines at either end are dropped. The back image
    // finishes without setting a result, which leaves the caller with the default cancelled
    // result.
    setRightText(R.string.finish, view -> {
      Intent intent = new Intent();
      intent.putExtra("DESC", inputDescEdit.getText().toString().trim());
      setResult(RESULT_OK, intent);
      finish();
    });
    setLeftImage(R.drawable.button_title_bar_back_black, view -> finish());
    String desc = getIntent().getStringExtra("DESC");
    // Prefills only a non-empty description, placing the cursor at its end and opening the
    // keyboard so the user can keep typing.
    if(desc != null && desc.length() > 0) {
      inputDescEdit.setText(desc);
      inputDescEdit.setSelection(desc.length());
      inputDescEdit.requestFocus();
      DeviceUtil.keyboardShow(inputDescEdit);
    }

    mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
    mIatDialog = new RecognizerDialog(this, mInitListener);
  }

  /**
   * Joins the first candidate word of each "ws" entry:
   * {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好". A parse failure is caught and the
   * words appended before it are returned, so bad input yields an empty or partial string.
   */
  public static String parseIatResult(String json) {
    StringBuffer ret = new StringBuffer();
    try {
      JSONTokener tokener = new JSONTokener(json);
      JSONObject joResult = new JSONObject(tokener);

      JSONArray words = joResult.getJSONArray("ws");
      for (int i = 0; i < words.length(); i++) {
        // 转写结果词，默认使用第一个结果
        JSONArray items = words.getJSONObject(i).getJSONArray("cw");
        JSONObject obj = items.getJSONObject(0);
        ret.append(obj.getString("w"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret.toString();
  }

  private void printResult(RecognizerResult results) {
    String text = parseIatResult(results.getResultString());
    // Each result callback adds to the existing text instead of replacing it, and the cursor then
    // moves to the end.
    inputDescEdit.setText(inputDescEdit.getText().toString() + text);
    inputDescEdit.setSelection(inputDescEdit.length());
  }

  /**
   * Resets earlier parameters before setting the cloud engine, JSON results and Chinese language;
   * JSON is the format parseIatResult reads.
   */
  public void setParam() {
    // 清空参数
    mIat.setParameter("params", null);

    // 设置听写引擎
    mIat.setParameter("engine_type", "cloud");
    // 设置返回结果格式
    mIat.setParameter("result_type", "json");

    // 设置语言
    mIat.setParameter("language", "zh_cn");
  }

  /**
   * 听写监听器。
   */
  private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
      printResult(results);

    }

    /**
     * 识别回调错误.
     */
    @Override
    public void onError(SpeechError error) {
      showToast(error.getPlainDescription(true),1);

    }

  };

  @Override protected void onDestroy() {
    super.onDestroy();
    // 退出时释放连接
    if (null != mIat) {
      mIat.cancel();
      mIat.destroy();
    }
  }

  @OnClick(R.id.voice) void voice(){
    mIatResults.clear();
    // 设置参数
    setParam();
    //显示Dialog
    mIatDialog.setListener(mRecognizerDialogListener);
    mIatDialog.show();
  }
}
