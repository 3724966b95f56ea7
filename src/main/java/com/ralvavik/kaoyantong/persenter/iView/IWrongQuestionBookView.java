/*
 * One callback through which a presenter delivers a WrongQuestionBookBean to the view.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.WrongQuestionBookBean;

/**
 * Description: <IWrongQuestionBookView> 错题本列表<br>
 */
public interface IWrongQuestionBookView extends IBaseView {
    void onShowWrongQuestionBook(WrongQuestionBookBean result);
}
