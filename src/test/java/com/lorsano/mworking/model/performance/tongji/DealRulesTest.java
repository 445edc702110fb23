package com.lorsano.mworking.model.performance.tongji;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.base.BaseSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import mvp.model.bean.performance.PerfUsrWrapper;
import mvp.usecase.domain.performance.AddPayPlanU;
import mvp.usecase.domain.performance.GetDealU;
import mvp.usecase.domain.performance.LstPerfUsrU;
import mvp.usecase.domain.performance.SetDealPlanU;
import mvp.usecase.domain.performance.StatDealU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.UseCase;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The rules deals, payments and the statistics rest on: what the deal form refuses before
 * sending, and what the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealRulesTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        DataAcquisitionTest.storeProfile();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The deal form wants a client first, and a term that does not end before it begins. */
    @Test
    public void dealFormRefusesMissingClientAndBackwardTerm() {
        DataAcquisitionActivity data = DataAcquisitionTest.open();
        DataAcquisitionTest.page(data, 1);
        Taps.tap(data.findViewById(R.id.add));
        ChengJiaoMain form = DataAcquisitionTest.start(data, ChengJiaoMain.class);
        Taps.tap(form.save);
        assertEquals(form.getString(R.string.chengjiao_kehumingcheng_hint), ShadowToast.getTextOfLatestToast());

        form.etName.setText("Pine Hill Farms");
        form.etMoney.setText("7500");
        form.etBiaoti.setText("Autumn supply");
        form.etBianhao.setText("PH-2017-01");
        DataAcquisitionTest.pickType(form, R.id.type_layout, 0);
        DataAcquisitionTest.pickDay(form, R.id.chengjiao_layout, 2017, 4, 3);
        DataAcquisitionTest.pickDay(form, R.id.begin_layout, 2017, 9, 30);
        DataAcquisitionTest.pickDay(form, R.id.end_layout, 2017, 4, 10);
        Taps.tap(form.save);
        assertEquals(form.getString(R.string.attend_date_order_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(false, form.isFinishing());
    }

    /**
     * Only the owner changes a deal and only on a known deal; a payment needs an amount; only my
     * team's deals are mine to see; a statistic needs a period it knows.
     */
    @Test
    public void serverRefusesOthersDealsAndWrongValues() {
        SetDealPlanU others = new SetDealPlanU("Golden Gate Ltd", "1", 1, "", "Mine now", "GG-1", 1488340800, 1488340800, 1488340800);
        others.setDid("d4");
        assertEquals(40403, code3(others));
        SetDealPlanU unknown = new SetDealPlanU("Nobody", "1", 1, "", "Nothing", "N-1", 1488340800, 1488340800, 1488340800);
        unknown.setDid("d999");
        assertEquals(40404, code3(unknown));
        assertEquals(40001, code(new AddPayPlanU("d1", 1488340800, 0, 1, "")));
        GetDealU colleague = new GetDealU();
        colleague.setEid("liuyang");
        assertEquals(40403, code(colleague));
        StatDealU stat = new StatDealU();
        stat.setPeriod("March");
        assertEquals(40001, code(stat));
    }

    /** A user without a team sees only their own finished results; a manager also their team's. */
    @Test
    public void resultsAreMineOrMyTeams() {
        assertEquals(4, results().getTtlcnt());
        SignIn.as("chenlin", "chen2016");
        assertEquals(8, results().getTtlcnt());
    }

    private static PerfUsrWrapper results() {
        AtomicReference<PerfUsrWrapper> list = new AtomicReference<>();
        LstPerfUsrU useCase = new LstPerfUsrU();
        useCase.reset();
        useCase.execute(new BaseSubscriber<PerfUsrWrapper>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(PerfUsrWrapper data) {
                list.set(data);
            }
        });
        Backend.await(() -> list.get() != null);
        return list.get();
    }

    /** The code the server refuses the request of a use case without reply data with. */
    private static int code3(UseCase useCase) {
        AtomicReference<Integer> code = new AtomicReference<>();
        useCase.execute(new BSubscriber3(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess() {
                code.set(0);
            }

            @Override
            public void onErrorCode(int errcode) {
                code.set(errcode);
            }
        });
        Backend.await(() -> code.get() != null);
        return code.get();
    }

    /** The code the server refuses the use case's request with. */
    private static int code(UseCase useCase) {
        AtomicReference<Integer> code = new AtomicReference<>();
        useCase.execute(new BaseSubscriber<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(Object data) {
                code.set(0);
            }

            @Override
            public void onErrorCode(int errcode) {
                code.set(errcode);
            }
        });
        Backend.await(() -> code.get() != null);
        return code.get();
    }
}
