/*
 * Collects a user's basic profile in a form whose pickers and dialogs write into views or into the
 * gender and birthdayMillis fields, where -1 means "not chosen yet". onViewCreated prefills the
 * form from the profile argument. The avatar goes through a gallery pick (request 1), a copy into
 * an upload folder, a system crop (request 2), and is then stored as avatarPath. On finish, a set
 * avatarPath chains requestQiniuToken, uploadAvatar and submitProfile with the uploaded URL;
 * otherwise submitProfile runs directly. City data loads lazily into three parallel nested lists
 * that the picker and findCityIndexes index by the same positions.
 */
package com.alronor.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.alronor.android.R;
import com.alronor.android.activity.GuideActivity;
import com.alronor.android.ads.AdSdkInitializer;
import com.alronor.android.bean.CityJsonBean;
import com.alronor.android.bean.QiniuTokenBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.dialog.ChooseGenderDialog;
import com.alronor.android.media.AssetReader;
import com.alronor.android.media.FileUtils;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import app.context.AppContextHolder;
import app.net.RequestBuilder;
import com.alronor.base.util.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for filling in the basic profile: avatar, nickname, gender, signature, birthday and city.
 * The finish button checks every field, uploads a newly cropped avatar to Qiniu if there is one,
 * then posts the update. On success it saves the profile and finishes the activity with RESULT_OK;
 * in the guide it goes on to the tag step instead.
 */
public class CreateProfileBasicFragment extends BaseFragment {

    /**
     * These package-private views are assigned by CreateProfileBasicFragment_ViewBinding and
     * nulled in its unbind, so they are usable only while the view is bound.
     */
    ImageView avatar;
    EditText nickView;
    ImageView genderIconView;
    TextView genderTextView;
    EditText signatureView;
    EditText birthdayView;
    EditText cityView;
    /**
     * Taken from the "extra_user_profile" argument in onViewCreated; both requests read its user
     * id, token and salt, and a successful update overwrites its user fields and saves it.
     */
    private UserProfileBean userProfile;
    /**
     * Only 0 (female) and 1 (male) are rendered by setGender; clickFinishButton refuses to submit
     * while it is -1.
     */
    private int gender = -1;
    /**
     * Epoch milliseconds of the chosen birthday. While it is -1, clickFinishButton shows the
     * birth-empty toast and the picker opens on the current date.
     */
    private long birthdayMillis = -1;
    /**
     * Forwards the dialog's choice to setGender, which both stores the value and updates the
     * gender icon and text.
     */
    private ChooseGenderDialog.GenderListener genderListener = new ChooseGenderDialog
            .GenderListener() {
        @Override
        public void onGenderSelected(int genderType) {
            setGender(genderType);
        }
    };
    // 上传图片的文件
    private File cropFile;
    /**
     * Set only after a successful crop; a non-empty value makes clickFinishButton upload the image
     * before submitting.
     */
    private String avatarPath;
    // 城市数据
    private List<CityJsonBean> cityList = new ArrayList<>();
    /**
     * cityNames.get(p) holds the city names of province p in cityList order, and
     * areaNames.get(p).get(c) holds the areas of city c, so all three lists share indexes as the
     * options picker expects.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * Names the file by the current milliseconds inside an "upload" folder under external storage
     * and creates only the parent folders; FileUtils.copyFile fills the file later.
     * FileProvider.getUriForFile rejects files outside its configured paths, so this folder has to
     * be covered by them.
     */
    private File createUploadFile() {
        File storageRoot = Environment.getExternalStorageDirectory();
        File fileFolder = new File(new File(storageRoot, "Gangba"), "upload");
        File f = new File(fileFolder, "" + System.currentTimeMillis());
        f.getParentFile().mkdirs();
        return f;
    }

    /**
     * Maps the text in cityView back to picker positions by matching province, city and area names
     * level by level. The list stops at the first level that fails to match, so its size (0 to 3)
     * tells showCityPicker how many levels to preselect. Example: for "A B C", where A is cityList
     * index 4, B is index 2 in cityNames.get(4) and C is not found, the result is [4, 2].
     */
    private List<Integer> findCityIndexes() {
        List<Integer> cityIndexes = new ArrayList<>();

        String oldCity = cityView.getText().toString();
        if (TextUtils.isEmpty(oldCity)) {
            return cityIndexes;
        }

        // showCityPicker writes "province city area" joined by single spaces, so splitting on one
        // space recovers up to three names.
        String[] tokens = oldCity.split(" ");
        if (tokens.length <= 0) {
            return cityIndexes;
        }

        int  cnPos = -1;
        for (int i = 0; i < cityList.size(); ++i) {
            if (TextUtils.equals(cityList.get(i).getName(), tokens[0])) {
                cityIndexes.add(i);
                cnPos = i;
                break;
            }
        }

        // Without a matched province there is no city list to search, and a one-token text holds
        // no city name.
        if (cnPos < 0 || tokens.length <= 1) {
            return cityIndexes;
        }

        int  csPos = -1;
        for (int i = 0 ; i < cityNames.get(cnPos).size(); ++i) {
            String cityName = cityNames.get(cnPos).get(i);
            if (TextUtils.equals(cityName, tokens[1])) {
                cityIndexes.add(i);
                csPos = i;
                break;
            }
        }

        // The area search needs both a matched city and a third token.
        if (csPos < 0 || tokens.length <= 2) {
            return cityIndexes;
        }

        for (int i = 0; i < areaNames.get(cnPos).get(csPos).size(); ++i) {
            String areaName = areaNames.get(cnPos).get(csPos).get(i);
            if (TextUtils.equals(areaName, tokens[2])) {
                cityIndexes.add(i);
                break;
            }
        }

        return cityIndexes;
    }

    /**
     * Parses province.json into cityList, then appends one city-name list and one list of area
     * lists per province, in the same order. Because it appends, clickCityLine calls it only while
     * cityList is empty.
     */
    private void loadCityData() {
        AssetReader assetReader = new AssetReader();
        ArrayList<CityJsonBean> list = parseCityList(assetReader.readAsset(getContext(),
                "province.json"));
        cityList = list;

        for (int i = 0; i < list.size(); ++i) {
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();

            for (int j = 0; j < list.get(i).getCityList().size(); ++j) {
                city.add(list.get(i).getCityList().get(j).getName());

                ArrayList<String> area = new ArrayList<>();

                // Each city gets its own new ArrayList of area names inside areaNames.
                area.addAll(list.get(i).getCityList().get(j).getArea());

                areas.add(area);
            }

            cityNames.add(city);
            areaNames.add(areas);
        }
    }

    /**
     * Shows the submit progress and asks the server for an upload token using the user's uid,
     * token and salt. A success code with a non-empty token goes on to uploadAvatar, leaving the
     * progress dialog up for the upload. Any other response, or a network error, dismisses
     * progress and shows a toast.
     */
    private void requestQiniuToken() {
        showProgress(getString(R.string.progress_submit));

        RequestBuilder<ContentModel<QiniuTokenBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/huotui/qiniu/common/token");
        // Parameters
        request.addParam("uid", String.valueOf(userProfile.user.id));
        request.addParam("token", userProfile.token);
        request.addParam("salt", userProfile.salt);

        request.setType(new TypeToken<ContentModel<QiniuTokenBean>>() {}.getType());
        request.setListener(new Listener<ContentModel<QiniuTokenBean>>() {
            @Override
            public void onResponse(ContentModel<QiniuTokenBean> response) {
                // Responses can arrive after the fragment is detached, when getString and the
                // dialog helpers need a host; the callback returns early then.
                if (!CreateProfileBasicFragment.this.isAdded()) return;

                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null &&
                        !TextUtils.isEmpty(response.getData().token)) {
                    uploadAvatar(response.getData());
                } else  {
                    dismissProgress();
                    showToast(response.getMessage(), true);
                }
            }
        });
        request.setErrorListener(new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!CreateProfileBasicFragment.this.isAdded()) return;

                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        request.execute();
    }

    /**
     * Opens a three-level picker over cityList, cityNames and areaNames and writes the choice to
     * cityView as "province city area". findCityIndexes parses that same format.
     */
    private void showCityPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int province, int city, int area, View v) {
                // Each level falls back to an empty string when it has no data, so a city without
                // areas yields text like "P C " with an empty last part.
                String provinceStr = cityList.size() > 0 ?
                        cityList.get(province).getPickerViewText() : "";

                String cityStr = cityNames.size() > 0 &&
                        cityNames.get(province).size() > 0 ?
                        cityNames.get(province).get(city) : "";

                String areaStr = cityNames.size() > 0 &&
                        areaNames.get(province).size() > 0 &&
                        areaNames.get(province).get(city).size() > 0 ?
                        areaNames.get(province).get(city).get(area) : "";

                String address = provinceStr + " " + cityStr + " " + areaStr;
                cityView.setText(address);
            }
        });
        builder.setCancelColor(0xFF999EAA);
        builder.setSubmitColor(0xFF303136);
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setPicker(cityList, cityNames, areaNames);

        // Preselects as many levels as were matched, so reopening the picker starts on the city
        // already shown.
        List<Integer> selectedCities = findCityIndexes();
        if (selectedCities.size() >= 3) {
            pvOptions.setSelectOptions(selectedCities.get(0), selectedCities.get(1), selectedCities.get(2));
        } else  if(selectedCities.size() >= 2) {
            pvOptions.setSelectOptions(selectedCities.get(0), selectedCities.get(1));
        } else if(selectedCities.size() >= 1) {
            pvOptions.setSelectOptions(selectedCities.get(0));
        }

        pvOptions.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_profile_basic;
    }

    /**
     * Asks for storage read and write permissions under request code 10 and passes a runnable that
     * opens the gallery. The pick result comes back as request 1 in onActivityResult.
     */
    void clickAvatar() {
        requestPermissionsThen(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), 10, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
            }
        });
    }

    void clickNickLine() {
        nickView.requestFocus();
        KeyboardUtils.showKeyboard(nickView);
    }

    /**
     * Hides the keyboard before the dialog opens. The dialog starts from the current gender, which
     * is -1 when none is chosen, and reports the choice through genderListener.
     */
    void clickGenderLine() {
        KeyboardUtils.hideKeyboard(nickView);

        ChooseGenderDialog dialog = new ChooseGenderDialog(getContext(), gender, genderListener);
        dialog.show();
    }

    void clickSignatureLine() {
        signatureView.requestFocus();
        KeyboardUtils.showKeyboard(signatureView);
    }

    /**
     * Builds a date-only picker: the flags enable year, month and day and disable hour, minute and
     * second. The range runs from 1 January 1940 to 1 January 2017. A selection stores epoch
     * milliseconds in birthdayMillis and shows the formatted date.
     */
    void clickBirthdayLine() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so 0 is January.
        startDate.set(1940,0,1, 0, 0, 0);
        endDate.set(2017,0,1, 0, 0, 0);

        KeyboardUtils.hideKeyboard(nickView);

        TimePickerBuilder builder = new TimePickerBuilder(getContext(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        birthdayMillis = date.getTime();
                        birthdayView.setText(TimeUtil.formatBirthday(date));
                    }
                });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelColor(0xFF999EAA);
        builder.setSubmitColor(0xFF303136);
        builder.setSubmitText(getString(R.string.done));
        builder.setRangDate(startDate, endDate);
        TimePickerView timePicker = builder.build();

        // The picker opens on the stored birthday, or on the current time while birthdayMillis is
        // -1.
        Calendar initCalendar = Calendar.getInstance();
        if (birthdayMillis != -1) {
            initCalendar.setTimeInMillis(birthdayMillis);
        }
        timePicker.setDate(initCalendar);//时间默认选中
        timePicker.show();
    }

    /**
     * City data is read only on the first open, or again if the earlier parse produced nothing.
     */
    void clickCityLine() {
        if (cityList.size() == 0) {
            loadCityData();
        }
        showCityPicker();
    }

    /**
     * Checks run in a fixed order (network, nickname, gender, signature, birthday, city) and stop
     * at the first failure with that field's toast. Only a fully valid form reaches the avatar
     * decision: with a cropped avatar it starts the token, upload and submit chain; without one it
     * submits with no imageUrl parameter.
     */
    void clickFinishButton() {
        if (!NetworkUtil.isConnected()) {
            showToast(R.string.toast_no_network, true);
            return;
        }

        if (TextUtils.isEmpty(nickView.getText())) {
            showToast(R.string.nick_empty, true);
            return;
        }

        if (gender == -1) {
            showToast(R.string.gender_empty, true);
            return;
        }

        if (TextUtils.isEmpty(signatureView.getText())) {
            showToast(R.string.signature_empty, true);
            return;
        }

        if (birthdayMillis == -1) {
            showToast(R.string.birth_empty, true);
            return;
        }

        if (TextUtils.isEmpty(cityView.getText())) {
            showToast(R.string.city_empty, true);
            return;
        }

        if (!TextUtils.isEmpty(avatarPath)) {
            requestQiniuToken();
        } else {
            submitProfile(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Uri uri = data.getData();
                    // Reads the picked image's file path from the media store's DATA column.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContext().getContentResolver().query(uri, filePathColumn,
                            null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String fileName = cursor.getString(columnIndex);
                    cursor.close();

                    File srcFile = new File(fileName);
                    File uploadFile = createUploadFile();
                    // The copy is app-owned, so the FileProvider can hand the crop activity a
                    // content URI with grant flags for it.
                    FileUtils.copyFile(srcFile, uploadFile);

                    Uri contentProvider = FileProvider.getUriForFile(getContext(),
                            getActivity().getPackageName() + ".fileprovider",
                            uploadFile);

                    // The crop writes its 600 by 600, 1:1 output to this cache file, which is
                    // named by the current milliseconds.
                    cropFile = FileUtils.getCacheFile("" + System.currentTimeMillis());
                    Intent cropIntent = new Intent("com.android.camera.action.CROP");
                    cropIntent.setDataAndType(contentProvider, "image/*");
                    cropIntent.putExtra("crop", "true");
                    cropIntent.putExtra("aspectX", 1);
                    cropIntent.putExtra("aspectY", 1);
                    cropIntent.putExtra("outputX", 600);
                    cropIntent.putExtra("outputY", 600);
                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
                    // The grant flags let the crop activity open the FileProvider URI.
                    cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    startActivityForResult(cropIntent, 2);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                // Setting avatarPath here, after a successful crop, is what makes
                // clickFinishButton upload the image.
                avatarPath = cropFile.getPath();
                ImageLoader.loadImage(getContext(), cropFile.getPath(), avatar);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userProfile = (UserProfileBean) getSerializableArg("extra_user_profile");
        if (userProfile != null && userProfile.user != null) {
            setGender(userProfile.user.sex);
            // 头像
            ImageLoader.loadImage(getContext(), userProfile.user.imageUrl, avatar);
            // 昵称
            if (!TextUtils.isEmpty(userProfile.user.nickname)) {
                nickView.setText(userProfile.user.nickname);
            }
            nickView.setSelection(nickView.getText().length());
            // 个性签名
            if (!TextUtils.isEmpty(userProfile.user.brief)) {
                signatureView.setText(userProfile.user.brief);
            }
            // 生日
            if (!TextUtils.isEmpty(userProfile.user.birth)) {
                Date date = TimeUtil.parseBirthday(userProfile.user.birth);
                birthdayMillis = date.getTime();
                birthdayView.setText(TimeUtil.formatBirthday(date));
            }
            // 城市
            if (!TextUtils.isEmpty(userProfile.user.city)) {
                cityView.setText(userProfile.user.city);
            }
        }
    }

    /**
     * Stores any value, but only 0 and 1 update the icon and text; any other value leaves the
     * previous display in place.
     */
    private void setGender(int genderType) {
        gender = genderType;

        if (gender == 0) {
            genderIconView.setImageResource(R.drawable.ic_female_normal);
            genderTextView.setText(R.string.female);
        } else if (gender == 1) {
            genderIconView.setImageResource(R.drawable.ic_male_normal);
            genderTextView.setText(R.string.male);
        }
    }

    /**
     * Posts every form field together with uid, token and salt; birth is sent in the
     * formatBirthdayForSave format. clickFinishButton calls it with null, and uploadAvatar calls
     * it with the uploaded URL, in which case the upload's progress dialog is still showing.
     */
    private void submitProfile(final String imagePath) {
        showProgress(getString(R.string.progress_submit));
        RequestBuilder<ContentModel<Boolean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/huotui/user/update");
        request.setType(new TypeToken<ContentModel<Boolean>>() {}.getType());
        request.addParam("uid", String.valueOf(userProfile.user.id));
        request.addParam("token", userProfile.token);
        request.addParam("salt", userProfile.salt);
        request.addParam("nickname", nickView.getText().toString());
        request.addParam("sex", String.valueOf(gender));
        request.addParam("brief", signatureView.getText().toString());
        request.addParam("birth", TimeUtil.formatBirthdayForSave(new Date(birthdayMillis)));
        request.addParam("city", cityView.getText().toString());

        request.setListener(new Listener<ContentModel<Boolean>>() {
            @Override
            public void onResponse(ContentModel<Boolean> response) {
                if (!CreateProfileBasicFragment.this.isAdded()) return;

                dismissProgress();
                // Success needs code 0 and data true. The local copy is then updated, saved,
                // broadcast on EventBus, and the activity is finished or the guide goes on.
                if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null &&
                        response.getData().booleanValue()) {
                    // Update the saved profile.
                    userProfile.user.nickname = nickView.getText().toString();
                    userProfile.user.sex = gender;
                    userProfile.user.brief = signatureView.getText().toString();
                    userProfile.user.birth = TimeUtil.formatBirthdayForSave(new Date(birthdayMillis));
                    userProfile.user.city = cityView.getText().toString();
                    // Without a new upload, the profile keeps its existing imageUrl.
                    if (!TextUtils.isEmpty(imagePath)) {
                        userProfile.user.imageUrl = imagePath;
                    }
                    AppPreferences.saveUserProfile(userProfile);
                    AppPreferences.setSalt(userProfile.salt);
                    AdSdkInitializer.init(AppContextHolder.getAppContext());
                    EventBus.getDefault().post(userProfile);

                    // The result is set before either branch, so it is RESULT_OK whether the
                    // activity finishes now or the guide moves on.
                    getActivity().setResult(Activity.RESULT_OK);
                    if (getActivity() instanceof GuideActivity) {
                        // 引导流程接着选择标签
                        ((GuideActivity) getActivity()).showTagStep(userProfile);
                    } else {
                        getActivity().finish();
                    }
                } else {
                    // A non-success response leaves the form as it is, so the user can retry.
                    showToast(response.getMessage(), true);
                }
            }
        });
        request.setErrorListener(new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!CreateProfileBasicFragment.this.isAdded()) return;

                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        });
        // The imageUrl parameter is added only for an uploaded avatar, and before execute sends
        // the request.
        if (!TextUtils.isEmpty(imagePath)) {
            request.addParam("imageUrl", imagePath);
        }
        request.execute();
    }

    /**
     * Parses the JSON array element by element into CityJsonBean with Gson. Any failure, including
     * an element that is not an object and so gives a null obj, ends the loop in the catch. The
     * beans read up to that point are returned, possibly none.
     */
    public ArrayList<CityJsonBean> parseCityList(String cityJsonText) {
        ArrayList<CityJsonBean> list = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(cityJsonText);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.optJSONObject(i);
                CityJsonBean entity = gson.fromJson(obj.toString(), CityJsonBean.class);
                list.add(entity);
            }
        } catch (Exception e) {
            // do nothing
        }

        return list;
    }

    private void uploadAvatar(final QiniuTokenBean token) {
        final UploadManager uploadManager = new UploadManager();
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (!CreateProfileBasicFragment.this.isAdded()) return;
                // percent runs from 0 to 1, so 0.425 shows as 42 after the int cast.
                updateProgress(getString(R.string.upload_progress_single,
                        (int) (percent * 100)));
            }
        }, null);
        // The key passed here is null, so the avatar URL is built from the key in the upload's
        // response body.
        uploadManager.put(avatarPath, null, token.token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo response, JSONObject responseBody) {
                        if (!CreateProfileBasicFragment.this.isAdded()) return;
                        if (response.isOK()) {
                            try {
                                String avatarUrl = token.domain + "/" + responseBody.getString("key");
                                submitProfile(avatarUrl);
                            } catch (JSONException e) {
                                dismissProgress();
                                e.printStackTrace();
                            }
                        } else {
                            dismissProgress();
                            showToast(R.string.toast_upload_failed, true);
                        }
                    }
                }, uploadOptions);

    }
}
