/*
 * Robolectric tests of the wallet and withdrawal screens. `withdraw` reloads the wallet, checks
 * the balance and opens a fresh withdrawal screen from the wallet's started intent. The main test
 * withdraws through the three channels in turn, each time checking the refusals in the order the
 * screen tests its fields and following the balance down to zero. Other tests check the offline
 * messages and that an expired token is cleared and the login screen opened.
 */
package com.example.kangsendmall.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.R;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WalletJobsTest extends AppTestBase {
    /** Opens the withdrawal screen from the wallet (reloaded first). */
    static ApplicationForWithdrawalActivity withdraw(ActivityController<MyWalletActivity> wallet, String shows) {
        // Pausing and resuming reloads the balance from the server before it is read.
        wallet.pause().resume();
        settled();
        assertEquals(shows, wallet.get().money.getText().toString());
        wallet.get().findViewById(R.id.withdrawal).performClick();
        return Robolectric.buildActivity(ApplicationForWithdrawalActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void walletShowsRecordsAndEachChannelWithdrawsAfterItsChecks() throws Exception {
        login();
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class).setup();
        settled();
        // Newest record first: a 2000.00 top-up.
        assertEquals("+2000.00", text(row(wallet.get().walletRecycler, 0), R.id.profit));
        assertEquals("账户充值", text(row(wallet.get().walletRecycler, 0), R.id.title));

        ApplicationForWithdrawalActivity a = withdraw(wallet, "￥2000.00");
        // The balance line carries the 2000.00 figure.
        assertEquals("\u5f53\u524d\u94b1\u5305\u4f59\u989d2000.00\u5143", a.nowSurplusMoney.getText().toString());
        // Checks run in a fixed order: empty amount, then a bad amount, where "0" and a lone "."
        // get the same toast, then no channel chosen.
        tap(a.findViewById(R.id.confirm), "\u8bf7\u8f93\u5165\u91d1\u989d");
        a.withdrawalMoney.setText("0");
        tap(a.findViewById(R.id.confirm), "\u91d1\u989d\u8f93\u5165\u6709\u8bef");
        a.withdrawalMoney.setText(".");
        tap(a.findViewById(R.id.confirm), "\u91d1\u989d\u8f93\u5165\u6709\u8bef");
        a.withdrawalMoney.setText("100");
        tap(a.findViewById(R.id.confirm), "\u8bf7\u9009\u62e9\u63d0\u73b0\u6e20\u9053");
        // The second submit button reaches the same channel check when no channel is chosen.
        tap(a.findViewById(R.id.more_withdrawal), "\u8bf7\u9009\u62e9\u63d0\u73b0\u6e20\u9053");
        // Choosing the WeChat channel adds one required account field before the submit succeeds
        // and the screen finishes.
        tap(a.findViewById(R.id.wx_lay), null);
        tap(a.findViewById(R.id.confirm), "\u8bf7\u8f93\u5165\u8d26\u53f7");
        a.firstContent.setText("wx_kang");
        tap(a.findViewById(R.id.confirm), "\u63d0\u4ea4\u6210\u529f");
        assertTrue(a.isFinishing());

        // 2000.00 − 100 = 1900.00 after the first withdrawal.
        a = withdraw(wallet, "￥1900.00");
        a.withdrawalMoney.setText("100");
        // The bank channel requires four fields in order: card number, bank branch, name and
        // phone.
        tap(a.findViewById(R.id.bank_card_lay), null);
        tap(a.findViewById(R.id.confirm), "\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7");
        a.firstContent.setText("6222020200001234");
        tap(a.findViewById(R.id.confirm), "\u8bf7\u8f93\u5165\u5f00\u6237\u884c");
        a.secondContent.setText("工商银行深圳分行");
        tap(a.findViewById(R.id.confirm), "\u8bf7\u8f93\u5165\u59d3\u540d");
        a.thirdContent.setText("康小满");
        tap(a.findViewById(R.id.confirm), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        a.fourContent.setText("13800000000");
        tap(a.findViewById(R.id.confirm), "\u63d0\u4ea4\u6210\u529f");

        // 1900.00 − 100 = 1800.00.
        a = withdraw(wallet, "￥1800.00");
        tap(a.findViewById(R.id.alipay_lay), null);
        a.firstContent.setText("kang@alipay");
        // This submit needs no typed amount, and the next reload shows 0.00, so it withdrew the
        // whole 1800.00.
        tap(a.findViewById(R.id.more_withdrawal), "\u63d0\u4ea4\u6210\u529f");
        withdraw(wallet, "￥0.00");
    }

    @Test
    public void offlineWalletAndWithdrawalSayWhy() throws Exception {
        login();
        offline();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        saidOffline();
        wallet.findViewById(R.id.withdrawal).performClick();
        // Opens the withdrawal screen started by the wallet.
        ApplicationForWithdrawalActivity a = next(wallet, ApplicationForWithdrawalActivity.class);
        a.withdrawalMoney.setText("100");
        tap(a.findViewById(R.id.wx_lay), null);
        a.firstContent.setText("wx_kang");
        // Clears the toast left from opening the wallet so only the submit's offline message is
        // checked.
        ShadowToast.reset();
        a.findViewById(R.id.confirm).performClick();
        saidOffline();
    }

    @Test
    public void anExpiredTokenIsClearedAndLoginOpens() {
        // An invalid stored token makes the wallet clear it to an empty string and start the login
        // screen.
        SPUtils.getInstance().put("user_token", "expired");
        MyWalletActivity a = open(MyWalletActivity.class);
        settled();
        assertEquals("", SPUtils.getInstance().getString("user_token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
