/*
 * Sends five strings, all taken from the constructor, in a Body through
 * RestRepository.apply_company_add. Unlike the news use cases, the uid comes from the caller and
 * is not read from UserInfo. It can therefore differ from the UserInfo uid, and a null is passed
 * on as given.
 */
package mvp.usecase.domain.other;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ApplyCompanyAddU extends UseCase {
    String uid;
    String company_name;
    String company_size;
    String industry;
    String source;

    public ApplyCompanyAddU(String uid, String company_name, String company_size, String industry, String source) {
        this.uid = uid;
        this.company_name = company_name;
        this.company_size = company_size;
        this.industry = industry;
        this.source = source;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().apply_company_add(new Body(uid, company_name, company_size, industry, source));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("company_name")
        String company_name;
        @SerializedName("company_size")
        String company_size;
        @SerializedName("industry")
        String industry;
        @SerializedName("source")
        String source;

        public Body(String uid, String company_name, String company_size, String industry, String source) {
            this.uid = uid;
            this.company_name = company_name;
            this.company_size = company_size;
            this.industry = industry;
            this.source = source;
        }
    }
}
