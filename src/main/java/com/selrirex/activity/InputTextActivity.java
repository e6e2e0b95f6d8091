/*
 * Shows a single-line text editor whose title, hint, initial text and maximum length come from the
 * launching intent, with cancel and submit handled by separate listener objects that are given
 * this activity. The type extra decides whether an item id is also read from the intent, and the
 * back key finishes with result code 100.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.yufan.selrirex.R;

public class InputTextActivity extends BaseAactivity {
    
    /**
     * Package-private, so code in the same package can reach these fields, such as the listener
     * classes that are given this activity.
     */
    EditText inputText;
    
    String type,itemId;

    private String title;

    private String hint;

    private String content;

    private ImageView rightIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputtext);
        getWindow().setBackgroundDrawable(null);
        context = this;
        
        inputText = (EditText) findViewById(R.id.inputtext_et);
        rightIcon = (ImageView) findViewById(R.id.layout_back_title_right);
        rightIcon.setImageResource(R.drawable.icon_ok);
        
        Intent intent = getIntent();
        type=intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        hint = intent.getStringExtra("hint");
        content = intent.getStringExtra("content");
        // A length of 0 leaves the field unlimited, and 0 is also the default when the extra is
        // absent. Any other value caps input, e.g. 20 stops typing at 20 characters.
        int length = intent.getIntExtra("length", 0);
        
        if (length!=0) {
            inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        
        // Existing content wins over the hint, so the hint is applied only when no content was
        // passed.
        if (content!=null) {
            inputText.setText(content);
        }else{
            inputText.setHint(hint);
        }
        
        // Only the adapter and menu_comment_reply types read an item id; for any other type itemId
        // stays null.
        if (type!=null&&type.equals("adapter")) {
            itemId=getIntent().getStringExtra("id");
        }
        
        if (type!=null&&type.equals("menu_comment_reply")) {
            itemId=getIntent().getStringExtra("id");
        }
        
        findViewById(R.id.layout_back_title_left).setOnClickListener(new InputTextCancelListener(this));
        rightIcon.setOnClickListener(new InputTextSubmitListener(this));
        
        
        initBackTitle(title);
        
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent keyEvent){
        // Back finishes with result code 100 and no data intent, then runs the closing animation.
        if(keyCode==KeyEvent.KEYCODE_BACK&&keyEvent.getAction()== KeyEvent.ACTION_DOWN){
            setResult(100);
            finish();
            closeActivityAnim();
            return true;
        }else{
            return super.onKeyDown(keyCode, keyEvent);
        }
    }
    
    
}
