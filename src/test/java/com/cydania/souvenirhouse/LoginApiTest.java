package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import org.junit.Test;

public class LoginApiTest extends AppTest {

    @Test
    public void loginChecksThePassword() {
        RetrofitHelper helper = new RetrofitHelper();
        MainHttpResponse<UserBean> ok = helper.login("13800000000", "123456").blockingFirst();
        assertEquals(0, ok.getResultCode());
        assertNotNull(ok.getData().getToken());

        MainHttpResponse<UserBean> wrong = helper.login("13800000000", "654321").blockingFirst();
        assertNotEquals(0, wrong.getResultCode());
        assertNotNull(wrong.getMessage());
    }
}
