/*
 * Shows one lab post with its body, counters and a paged comment list, and lets the user share,
 * collect, praise, comment on, report or delete it. Pulling to refresh calls loadDetails. Its
 * reply, request code 0, fills the header, rebuilds the body and creates the comment adapter.
 * Later comment pages, new-comment results and reply-count updates all use that adapter. Every
 * network reply comes back through HttpSucceed or HttpFail, keyed by request code: 0 details, 1
 * more comments, 2 collect, 3 praise, 4 report, 5 delete. Collect and praise change the screen
 * first, and HttpFail reverses them.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.DetailCommentAdapter;
import com.selrirex.bean.LabDetailsBean;
import com.selrirex.bean.comment;
import com.selrirex.bean.labImgUrl;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.net.HttpHelper;
import com.selrirex.net.LabApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every request started here passes this instance as its callback, so the request code given with
 * each call picks the branch taken in HttpSucceed and HttpFail.
 */
public class LabDetialsNews extends BaseAactivity implements View.OnClickListener, HttpCallback {
    
    private TextView collectView;
    private TextView reportView;
    
    private CircleImageView authorIcon;
    
    private LinearLayout contentLayout;
    
    private PullableListView listView;
    private View headView;
    
    /**
     * Null until the first details reply arrives. The share button checks for that, but the
     * author, collect, praise and delete handlers use it directly, so they depend on details
     * having loaded.
     */
    LabDetailsBean detailBean;
    /**
     * Comment page number sent by loadComments. It is reset to 1 on pull-to-refresh and
     * incremented before each load-more request.
     */
    int page = 1;
    
    private DetailCommentAdapter commentAdapter;
    private PullToRefreshLayout refreshLayout;
    
    /**
     * Backing list shared with commentAdapter. It is cleared and refilled on each details load,
     * appended to by further comment pages, and prepended with a newly posted comment.
     */
    private List<comment> comments;
    
    private TextView praiseView;
    
    /**
     * Local copies of the server counts. They are parsed from the details reply, then changed by
     * taps and their rollbacks, so the labels update without a reload.
     */
    private int praiseCount = 0;
    int commentCount = 0;
    private int collectCount = 0;
    
    private TextView deleteView;
    TextView msgView;
    String labId;
    /**
     * Matches emoji tokens of the form "[emoji_0a1b2]": the word emoji_ followed by five lowercase
     * hex digits, in square brackets. It is passed to EmotionUtils whenever body or content text
     * is set.
     */
    private String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";
    /**
     * True when the launching intent carried a "pushtype" extra; exitPage then starts MainActivity
     * before finishing.
     */
    private Boolean fromPush = false;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labdetials);
        getWindow().setBackgroundDrawable(null);
        
        context = this;
        
        listView = (PullableListView) findViewById(R.id.refresh_listview);
        
        // The header holds the post itself and its action buttons. It scrolls together with the
        // comments because it is added as the list's header view.
        headView = LayoutInflater.from(context).inflate(R.layout.labdetialsnews_headview, null);
        authorIcon = (CircleImageView) headView.findViewById(R.id.labdetails_headview_icon);
        contentLayout = (LinearLayout) headView.findViewById(R.id.labdetails_headview_contentLayout);
        collectView = (TextView) headView.findViewById(R.id.labdetails_headview_collect);
        reportView = (TextView) headView.findViewById(R.id.labdetails_headview_report);
        deleteView = (TextView) headView.findViewById(R.id.labdetails_headview_delete);
        listView.addHeaderView(headView);
        
        loading = new LoadingDialog(context);
        msgView = (TextView) headView.findViewById(R.id.labdetails_headview_msg);
        praiseView = (TextView) headView.findViewById(R.id.labdetails_headview_praise);
        
        reportView.setOnClickListener(this);
        msgView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        authorIcon.setOnClickListener(this);
        
        findViewById(R.id.labdetails_back).setOnClickListener(this);
        findViewById(R.id.labdetails_share).setOnClickListener(this);
        headView.findViewById(R.id.labdetails_headview_auhtorName).setOnClickListener(this);
        headView.findViewById(R.id.labdetails_headview_layout_nodatatips).setOnClickListener(this);
        
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // Pulling down resets page to 1 and reloads the details along with the first comments.
        // Reaching the end of the list asks for the next comment page.
        refreshLayout.setOnRefreshListener(new DetailsRefreshListener());
        listView.setOnLoadListener(new DetailsLoadListener());
        
        // labId keys every request made here and the shared link.
        labId = getIntent().getStringExtra("labId");
        if (getIntent().getStringExtra("pushtype") == null) {
            fromPush = false;
        } else {
            fromPush = true;
        }
        
        comments = new ArrayList<comment>();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.labdetails_back:
            exitPage();
            break;
        
        case R.id.labdetails_share:
            // Sharing needs the title, so taps made before details have loaded are ignored.
            if(detailBean==null||detailBean.getLabTitle()==null)
                break;
            // Public link to the post, built from its id. It is used as the title URL, content URL
            // and site URL of the share.
            String labLink="http://www.recipes.example/lab/show/" + labId + ".html";
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            
            oks.disableSSOWhenAuthorize();
            oks.setNotification(R.drawable.icon_logo,"美食家");
            oks.setTitleUrl(labLink);
            oks.setTitle(detailBean.getLabTitle());
            oks.setText(detailBean.getLabTitle());
			// Posts without a picture share the logo image URL from UrlsConfig instead.
			if (!detailBean.getPic().equals("")) {
				oks.setImageUrl(detailBean.getPic());
			}else {
				oks.setImageUrl(UrlsConfig.Get_LogoImageUrl());
			}
            oks.setUrl(labLink);
            oks.setSite("美食家");
            oks.setSiteUrl(labLink);
            oks.setDialogMode();
            oks.setShareContentCustomizeCallback(new LabDetialsShareCustomizer(this, oks,labLink));
            oks.show(this);
            break;
        
        case R.id.labdetails_headview_icon:
        case R.id.labdetails_headview_auhtorName:
            // The icon and the name both open the author's home page, using the author id from the
            // loaded details.
            FriendHomeLauncher.openFriendHome(context, detailBean.getAuthorId());
            break;
        
        case R.id.labdetails_headview_collect:
            // With no logged-in user, a login dialog is shown and nothing else happens. The
            // praise, comment, delete and report taps are guarded by the same check.
            if (MyApplication.getLoginBean().getUserID() == null) {
                new LoginDialog(context,new LabDetialsLikeRefreshListener(this)).show();
                return;
            }
            // Optimistic toggle: the flag, icon and count change at once, then request code 2 is
            // sent, and HttpFail case 2 runs the same toggle to revert it. Example: a count of 5,
            // not collected, shows 6 immediately and returns to 5 if the call fails.
            if (detailBean.getIsCollect().equals("1")) {
                detailBean.setIsCollect("0");
                collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_no), null, null, null);
                collectCount--;
                collectView.setText(collectCount + "");
            } else {
                detailBean.setIsCollect("1");
                collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_yes), null, null, null);
                collectCount++;
                collectView.setText(collectCount + "");
            }
            MyApplication.getLabApi();
            LabApi.collectLab(2, labId, "lab", this);
            
            break;
        
        case R.id.labdetails_headview_praise:
            if (MyApplication.getLoginBean().getUserID() == null) {
                new LoginDialog(context,new LabDetialsFollowRefreshListener(this)).show();
                return;
            }
            // Same optimistic pattern for praise, sent with request code 3 and reverted by
            // HttpFail case 3.
            if (detailBean.getIsPraise().equals("1")) {
                detailBean.setIsPraise("0");
                praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
                praiseCount--;
            } else {
                detailBean.setIsPraise("1");
                praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
                praiseCount++;
            }
            praiseView.setText(praiseCount + "");
            MyApplication.getLabApi();
            LabApi.praiseLab(3, labId, "lab", this);
            break;
        case R.id.labdetails_headview_layout_nodatatips:
        case R.id.labdetails_headview_msg:
            if (MyApplication.getLoginBean().getUserID() == null) {
                new LoginDialog(context,new LabDetialsShareRefreshListener(this)).show();
                return;
            }
            // Opens the comment composer for a result; a posted comment comes back to
            // onActivityResult with resultCode 100.
            Intent intent = new Intent(context, PushLabComment.class);
            intent.putExtra("labId", labId);
            startActivityForResult(intent, 0);
            openActivityAnim();
            break;
        
        case R.id.labdetails_headview_delete:
            
            if (MyApplication.getLoginBean().getUserID() == null) {
                new LoginDialog(context,new LabDetialsRefreshListener(this)).show();
                return;
            }
            // Deleting waits for confirmation in this dialog; the request itself is sent by
            // deleteLab.
            new HttpRetryDialog2(context, context.getResources().getString(R.string.tips_Delete_Titls),
                    context.getResources().getString(R.string.tips_Delete_Content),
                    context.getResources().getString(R.string.tips_Delete_Left),
                    context.getResources().getString(R.string.tips_Delete_Right),new LabDetialsLikeListener(this)).show();
            break;
        case R.id.labdetails_headview_report:
            if (MyApplication.getLoginBean().getUserID() == null) {
                new LoginDialog(context,new LabDetialsDeleteRefreshListener(this)).show();
                return;
            }
            // Reporting also asks for confirmation first. A reply with request code 4 shows the
            // report-success text and dismisses the loading dialog.
            new HttpRetryDialog2(context, getResources().getString(R.string.tips_Report_Titls),
                    getResources().getString(R.string.tips_Report_Content), getResources().getString(R.string.tips_Report_Left),
                    getResources().getString(R.string.tips_Report_Right),new LabDetialsSendListener(this)).show();
            break;
        default:
            break;
        }
    }
    
    /**
     * Shows the loading dialog and posts the lab id to delLab.asp with request code 5. Success
     * shows a toast and closes the page; failure only dismisses the dialog.
     */
    public final void deleteLab() {
        loading.show();
        MyApplication.getLabApi();
        Map<String, String> params = new HashMap<String, String>();
        params.put("labId", labId);
        HttpHelper.sendPostWithParams("delLab.asp", 5, this, params);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 100 means a comment was posted, and 200 carries
        // a new reply count for one comment.
        switch (resultCode) {
        case 100:
            // 增加评论
            if (data != null) {
                headView.findViewById(R.id.labdetails_headview_layout_nodatatips).setVisibility(View.GONE);
                // Builds the new comment locally from the returned extras and the logged-in user,
                // so it shows without a reload. Its own counters and flags start at "0".
                comment bean = new comment();
                
                bean.setUserCommentDatils(data.getStringExtra("commentContent"));
                bean.setCommentDate(data.getStringExtra("commentDate"));
                bean.setCommentId(data.getStringExtra("commentId"));
                bean.setCommentNum("0");
                bean.setIsCollect("0");
                bean.setIsPraise("0");
                bean.setIsGetIntegral("0");
                bean.setPraiseNum("0");
                ArrayList<labImgUrl> imgUrls = new ArrayList<labImgUrl>();
                // The "urls" extra must be present because its size sets the array length; an
                // empty list gives a comment with no images.
                imgUrls = (ArrayList<labImgUrl>) data.getSerializableExtra("urls");
                labImgUrl[] labImgUrls = new labImgUrl[imgUrls.size()];
                for (int i = 0; i < imgUrls.size(); i++) {
                    labImgUrls[i] = imgUrls.get(i);
                }
                bean.setUserCommenturl(labImgUrls);
                
                bean.setUserIcon(MyApplication.getLoginBean().getUserImage());
                bean.setUserId(MyApplication.getLoginBean().getUserID());
                bean.setUserName(MyApplication.getLoginBean().getUserName());
                
                // Inserted at index 0 so the newest comment shows first. commentAdapter must
                // already exist, and it is created only by a details reply.
                comments.add(0, bean);
                commentAdapter.notifyDataSetChanged();
                
                commentCount++;
                msgView.setText(commentCount + "");
            }
            break;
        
        case 200:
            if (data != null) {
                // position picks the comment in the list and defaults to 0 when missing; msgNum
                // replaces that comment's reply count.
                comments.get(data.getIntExtra("position", 0)).setCommentNum(data.getStringExtra("msgNum"));
                commentAdapter.notifyDataSetChanged();
            }
            break;
        
        default:
            break;
        }
        
    }
    
    public final void loadDetails() {
        
        MyApplication.getLabApi();
        Map<String, String> params = new HashMap<String, String>();
        params.put("labId", labId);
        // Uses request code 0 with LabDetailsBean as the target type, so HttpSucceed gets the
        // parsed bean in t; the reply also carries the first comments.
        HttpHelper.sendPostForObject("getLabDetails.asp", 0, this, params, LabDetailsBean.class);
    }
    
    /**
     * Uses request code 1 to ask for the current page of 10 comments; HttpSucceed parses the raw
     * JSON itself instead of using t.
     */
    public final void loadComments() {
        MyApplication.getLabApi();
        Map<String, String> params = new HashMap<String, String>();
        params.put("labId", labId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        HttpHelper.sendPostWithParams("getMoreComment.asp", 1, this, params);
    }
    
    /**
     * One listener per body image. It holds that image's URL and opens SeeImage with it in the
     * "url_image" extra.
     */
    public final class ImageClickListener implements View.OnClickListener {
        
        String imageUrl;
        
        public ImageClickListener(String url) {
            imageUrl = url;
        }
        
        @Override
        public final void onClick(View v) {
            startActivity(new Intent(context, SeeImage.class).putExtra("url_image", imageUrl));
            openActivityAnim();
            
        }
        
    }
    
    /**
     * For a page opened from a push, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP before
     * finishing; otherwise the page just finishes with the close animation.
     */
    private void exitPage() {
        if (fromPush) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        closeActivityAnim();
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through exitPage so the push handling and close animation apply;
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public <T> void HttpSucceed(int requestCode, String json, T t) {
        switch (requestCode) {
        case 0:
            if (detailBean == null) {
                detailBean = new LabDetailsBean();
            }
            // The reply bean replaces any earlier one, so a refresh rebuilds everything below from
            // the new data.
            detailBean = (LabDetailsBean) t;
            int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
            // The author icon is a square one tenth of the screen width; for example, 108x108 px
            // on a screen 1080 px wide.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
            authorIcon.setLayoutParams(params);
            
            ImageLoader.getInstance().displayImage(detailBean.getAuthorIcon(), authorIcon);
            
            ((TextView) findViewById(R.id.labdetails_title)).setText(com.selrirex.utils.SensitiveWordFilter
                    .maskSensitiveWords(detailBean.getLabTitle()));
            ((TextView) headView.findViewById(R.id.labdetials_headview_title)).setText(com.selrirex.utils.SensitiveWordFilter
                    .maskSensitiveWords(detailBean.getLabTitle()));
            ((TextView) headView.findViewById(R.id.labdetails_headview_auhtorName)).setText(detailBean.getAuthorName());
            // The counts arrive as strings. Integer.parseInt throws NumberFormatException on a
            // non-numeric value, and nothing here catches it.
            praiseCount = Integer.parseInt(detailBean.getPraiseNum());
            commentCount = Integer.parseInt(detailBean.getCommentNum());
            collectCount = Integer.parseInt(detailBean.getLabcollectNum());
            praiseView.setText(detailBean.getPraiseNum());
            msgView.setText(commentCount + "");
            collectView.setText(collectCount + "");
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
            // labDate is in seconds since the epoch and is multiplied by 1000L into milliseconds
            // using long arithmetic. For example, "86400" becomes 86,400,000 ms, one day after the
            // epoch, formatted in the device time zone.
            String datetimeNow = simpledateformat.format(new java.util.Date(Integer.parseInt(detailBean.getLabDate()) * 1000L));
            ((TextView) findViewById(R.id.labdetails_headview_time)).setText(datetimeNow);
            if (detailBean.getIsGetIntegral().equals("1")) {
                ((TextView) headView.findViewById(R.id.labdetails_headview_GetIntegral)).setText("已获得积分");
            }
            // The delete action is visible only when the logged-in user is the author.
            if (MyApplication.getLoginBean().getUserID() != null && MyApplication.getLoginBean().getUserID().equals(detailBean.getAuthorId())) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
            
            // Cleared first so a refresh does not add a second copy of the body.
            contentLayout.removeAllViews();
            // With no images, the whole masked text goes into a single TextView with its emoji
            // tokens rendered.
            if (detailBean.getLabImg().length == 0) {
                TextView textViews = new TextView(context);
                LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(-2, -2);
                textViews.setLayoutParams(tmpParams);
                textViews.setText(EmotionUtils.getEmotionText(context, com.selrirex.utils.SensitiveWordFilter.maskSensitiveWords(detailBean.getLabContent()), emojiPattern));
                contentLayout.addView(textViews);
            } else {
                // 首先对文本做处理
                String hContent = com.selrirex.utils.SensitiveWordFilter.maskSensitiveWords(detailBean.getLabContent());
                
                // The body text holds markers {[0]}, {[1]}, … at each image's spot. Each pass
                // splits off the text before marker i (limit 2 keeps the rest intact), adds that
                // text and image i, and carries the remainder forward. Example: "A{[0]}B{[1]}C"
                // with two images adds A, image 0, B, image 1, then C after the last image.
                for (int i = 0; i < detailBean.getLabImg().length; i++) {
                    String[] hSplit = hContent.split("\\{\\[" + i + "\\]\\}", 2);
                    if (hSplit.length == 2) {
                        TextView tv = new TextView(context);
                        LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(-2, -2);
                        tv.setLayoutParams(tmpParams);
                        tv.setText(EmotionUtils.getEmotionText(context, hSplit[0], emojiPattern));
                        contentLayout.addView(tv);
                        
                        ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(tmpParams);
                        ImageLoader.getInstance().displayImage(detailBean.getLabImg()[i].getUrl(), imageView);
                        contentLayout.addView(imageView);
                        imageView.setOnClickListener(new ImageClickListener(detailBean.getLabImg()[i].getUrl()));
                        hContent = hSplit[1];
                        
                        if (i == detailBean.getLabImg().length - 1) {
                            TextView lastTextView = new TextView(context);
                            lastTextView.setLayoutParams(tmpParams);
                            lastTextView.setText(EmotionUtils.getEmotionText(context, hContent, emojiPattern));
                            contentLayout.addView(lastTextView);
                        }
                    } else if (hSplit.length == 1) {
                        LinearLayout.LayoutParams tmpParams = new LinearLayout.LayoutParams(-2, -2);
                        ImageView imageViews = new ImageView(context);
                        imageViews.setLayoutParams(tmpParams);
                        ImageLoader.getInstance().displayImage(detailBean.getLabImg()[i].getUrl(), imageViews);
                        contentLayout.addView(imageViews);
                        hContent = hSplit[0];
                        imageViews.setOnClickListener(new ImageClickListener(detailBean.getLabImg()[i].getUrl()));
                        if (i == detailBean.getLabImg().length - 1) {
                            TextView lastTextView = new TextView(context);
                            lastTextView.setLayoutParams(tmpParams);
                            lastTextView.setText(EmotionUtils.getEmotionText(context, hContent, emojiPattern));
                            contentLayout.addView(lastTextView);
                        }
                    }
                    
                }
                
            }
            // Refills the shared list from this reply, masking sensitive words in each comment
            // body.
            comments.removeAll(comments);
            for (comment c : detailBean.getComment()) {
                c.setUserCommentDatils(com.selrirex.utils.SensitiveWordFilter.maskSensitiveWords(c.getUserCommentDatils()));
                comments.add(c);
            }
            // With no comments, auto-loading is turned off and the empty tip is shown; the tip is
            // itself clickable to write a comment.
            if (comments.size() == 0) {
                listView.setAutoLoad(false);
                headView.findViewById(R.id.labdetails_headview_layout_nodatatips).setVisibility(View.VISIBLE);
            } else {
                headView.findViewById(R.id.labdetails_headview_layout_nodatatips).setVisibility(View.GONE);
            }
            // A new adapter is built on every details load; the other paths only call
            // notifyDataSetChanged on it.
            commentAdapter = new DetailCommentAdapter(context, comments,new LabDetialsCountListener(this));
            listView.setAdapter(commentAdapter);
            
            // A full first page of 10 means more may exist, so load-more is turned on; fewer means
            // this was the last page.
            if (detailBean.getComment().length >= 10) {
                listView.setAutoLoad(true);
            } else {
                listView.setAutoLoad(false);
            }
            if (detailBean.getIsPraise().equals("1")) {
                praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
            } else {
                praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
            }
            if (detailBean.getIsCollect().equals("1")) {
                collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_yes), null, null, null);
            } else {
                collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_no), null, null, null);
            }
            // Ends the pull-to-refresh animation that started this load.
            refreshLayout.refreshFinish(0);
            break;
        case 1:
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Reads the "comment" array from the raw JSON with the shared mapper. Any parse
                // failure is caught and printed, leaving the list and the loading indicator as
                // they were.
                comment[] bean = MyApplication.getMapper().readValue(jsonObject.getString("comment"), (Class<comment[]>) comment[].class);
                for (comment c : bean) {
                    c.setUserCommentDatils(com.selrirex.utils.SensitiveWordFilter.maskSensitiveWords(c.getUserCommentDatils()));
                    comments.add(c);
                }
                commentAdapter.notifyDataSetChanged();
                
                listView.finishLoading();
                // Same full-page rule as the first load: 10 or more turns on the next load-more.
                if (bean.length >= 10) {
                    listView.setAutoLoad(true);
                } else {
                    listView.setAutoLoad(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 5:
            // Delete succeeded: the page closes directly, without the push handling in exitPage.
            Toast_Show(context, "删除帖子成功！");
            finish();
            closeActivityAnim();
            loading.dismiss();
            break;
        case 4:
            Toast_ShowByStringId(context, R.string.tips_Report_Succ);
            loading.dismiss();
            break;
        
        default:
            break;
        }
        
    }
    
    @Override
    public void HttpFail(int requestCode) {
        switch (requestCode) {
        // Details failed: stop the refresh animation and offer a retry dialog.
        case 0:
            refreshLayout.refreshFinish(0);
            new HttpRetryDialog(context,new LabDetialsRetryListener(this)).show();
            break;
        case 1:
            new HttpRetryDialog(context,new LabDetialsLoadListener(this)).show();
            break;
        case 2:
            // The collect request failed, so the toggle is repeated to undo the change made in
            // onClick.
            if (detailBean.getIsCollect().equals("1")) {
                detailBean.setIsCollect("0");
                collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_no), null, null, null);
                collectCount--;
                collectView.setText(collectCount + "");
            } else {
                detailBean.setIsCollect("1");
                collectView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_collect_yes), null, null, null);
                collectCount++;
                collectView.setText(collectCount + "");
            }
            break;
        case 3:
            // The praise request failed, so the optimistic toggle is undone.
            if (detailBean.getIsPraise().equals("1")) {
                detailBean.setIsPraise("0");
                praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
                praiseCount--;
            } else {
                detailBean.setIsPraise("1");
                praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
                praiseCount++;
            }
            praiseView.setText(praiseCount + "");
            break;
        case 5:
            loading.dismiss();
            break;
        case 4:
            loading.dismiss();
            break;
        
        default:
            break;
        }
        
    }
    
    /**
     * Pull-to-refresh always starts again from the first comment page.
     */
    private final class DetailsRefreshListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public final void onRefresh() {
            page = 1;
            loadDetails();
        }
    }
    
    private final class DetailsLoadListener implements PullableListView.OnLoadListener {
        @Override
        public final void loadMore() {
            // The page is advanced before the request, so loadComments asks for the next page.
            page++;
            loadComments();
        }
    }
}
