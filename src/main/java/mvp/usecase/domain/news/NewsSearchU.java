/*
 * Searches by keyword for the current user through RestRepository.newsSearch. Response describes
 * the reply as a count plus a list of NewsListItemBean.
 */
package mvp.usecase.domain.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.news.NewsListItemBean;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class NewsSearchU extends UseCase {

    /**
     * Null until setKeyword is called, and a null is passed on as it is, since the build makes no
     * check.
     */
    String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                             .newsSearch(UserInfo.getUserInfo()
                                                 .getUid(), keyword);
    }

    /**
     * When the reply lacks a key, Gson leaves that field at its default, 0 for count or null for
     * news.
     */
    public static class Response {
        @SerializedName("count")
        int count;
        @SerializedName("news")
        List<NewsListItemBean> news;

        public List<NewsListItemBean> getNews() {
            return news;
        }

        public int getCount() {
            return count;
        }
    }
}
