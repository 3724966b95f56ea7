/*
 * Loads the question list for a paper and submits one question's answers as a multipart form.
 * getQuestionList sends the course, paper and record ids and hands the list of AnswerBean to the
 * view. submitAnswers builds form parts with createMultiPart, logs them, and passes the server's
 * Integer result to onShowSubmitAnswer. Both methods report failures through showError with the
 * exception's code and message.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AnswerBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IAnswerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Each call needs an attached view, otherwise it returns without any request.
 */
public class AnswerPre extends BasePresenter<IAnswerView> {


    /**
     * @param courseId 课程 id
     * @param paperId  试卷 id
     * @param recordId 记录id
     */
    public void getQuestionList(String courseId, String paperId, String recordId) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getQuestionList(courseId, paperId, recordId), new BaseObserver<List<AnswerBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<AnswerBean> userBeans) {
                if (getMvpView() != null) {
                    getMvpView().onShowQuestionList(userBeans);
                }
            }
        });
    }

    /**
     * @param questionId 题库id
     * @param paperId    试卷id
     * @param courseId   课程id
     * @param recordId   记录id
     * @param answerList 答案
     */
    public void submitAnswers(int questionId, int paperId, int courseId, String recordId, List<String> answerList) {
        // answerList must not be null, because its toString and size are used below.
        if (getMvpView() == null) {
            return;
        }
        // The fixed ids are added as form fields first, converted with String.valueOf; the answer
        // fields follow them.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(createMultiPart("question_id", String.valueOf(questionId)));
        parts.add(createMultiPart("paper_id", String.valueOf(paperId)));
        parts.add(createMultiPart("course_id", String.valueOf(courseId)));
        parts.add(createMultiPart("record_id", recordId));
        LogUtil.d("question_id: " + questionId + " paperId: " + paperId
                + " courseId: " + courseId + " recordId: " + recordId + " answerList: " + answerList.toString());
        // Each answer becomes its own "answer[]" part, so ["A","C"] sends two parts. An empty list
        // still sends one empty "answer[]" part, so the field is always present.
        if (answerList.size() > 0) {
            for (String answer : answerList) {
                parts.add(createMultiPart("answer[]", answer));
            }
        } else {
            parts.add(createMultiPart("answer[]", ""));
        }
        mApiServer.toSubscribe(mApiServer.getApi().submitAnswers(parts), new BaseObserver<Integer>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(Integer userBeans) {
                if (getMvpView() != null) {
                    getMvpView().onShowSubmitAnswer(userBeans);
                }
            }
        });
    }

    /**
     * Casts value to String, so only String values can be passed; every caller here converts its
     * value before calling.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }
}
