/*
 * Turns an amount into money pieces laid out in two rows inside a screen rectangle. A shared
 * static currency selects which keys of Money.moneyMap are used. generateMoneyFromAmount splits an
 * amount greedily into those keys, generateMoney does this for the amount and for 60 and 40
 * percent of it, and drawMoneyOnArea trims, sorts and positions the combined list.
 */
package com.jalvomex.learningwords.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;

import com.jalvomex.learningwords.model.Droid;
import com.jalvomex.learningwords.model.IMoney;
import com.jalvomex.learningwords.model.Money;
import com.jalvomex.learningwords.model.MoneyKey;
import com.jalvomex.learningwords.util.MangustaVariables;
import com.jalvomex.learningwords.util.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MoneyManager {

    private static IMoney.Currency currentCurrency = MangustaVariables.EUR_CURRENCY;

    public static IMoney.Currency getCurrentCurrency() {
        return currentCurrency;
    }

    public static void setCurrency(IMoney.Currency newCurrency) {
        currentCurrency = newCurrency;
    }

    /**
     * Concatenating the three splits gives enough pieces to make the amount twice, once whole and
     * once as 60 plus 40 percent, less any remainders smaller than the smallest value.
     */
    public static List<Droid> generateMoney(double amount, Rect moneyArea, Context context) {
        List<MoneyKey> moneyValues = generateMoneyFromAmount(amount);
        moneyValues.addAll(generateMoneyFromAmount(amount * 0.6));
        moneyValues.addAll(generateMoneyFromAmount(amount * 0.4));
        return drawMoneyOnArea(moneyValues, moneyArea, context);
    }

    @TargetApi(13)
    private static List<Droid> drawMoneyOnArea(List<MoneyKey> moneyValues, Rect moneyArea, Context context) {
        // The list is cut to the first 50 before sorting, so trimming drops the tail of the later
        // splits rather than the largest or smallest values.
        if (moneyValues.size() > 50) {
            moneyValues = new ArrayList<>(moneyValues.subList(0, 50));
        }
        //order list
        Collections.sort(moneyValues, new Comparator<MoneyKey>() {
            @Override
            public int compare(MoneyKey o1, MoneyKey o2) {
                return Double.valueOf(o1.getValue()).compareTo(Double.valueOf(o2.getValue()));
            }
        });
        // prepare area
        Supplier.scaleRect(moneyArea, -0.1, 0.0);
        // draw on coordinates
        List<Droid> moneyList = new ArrayList<>();
        // With n pieces the first row gets n/2 and the second the rest, and the gaps come from
        // integer division of the width. For n = 5 and width 900 the rows hold 2 and 3 pieces with
        // gaps of 300 and 225, so x is 300 and 600, then 225, 450 and 675 from the left edge.
        int moneyNumber = moneyValues.size();
        int moneyNumberFirstRow = (int) Math.floor(moneyNumber / 2);
        int moneyNumberSecondRow = (int) Math.floor(moneyNumber / 2) + moneyNumber % 2;
        double firstRowRate = moneyArea.width() / (moneyNumberFirstRow + 1);
        double secondRowRate = moneyArea.width() / (moneyNumberSecondRow + 1);

        // The loop walks backwards, so the returned list is in descending value order. The smaller
        // values sit in the first row, at one third of the height.
        for (int i = moneyValues.size() - 1; i >= 0; i--) {
            MoneyKey moneyKey = moneyValues.get(i);
            int x = (int) (((i < moneyNumberFirstRow) ? (i + 1) * firstRowRate :
                    (i + 1 - moneyNumberFirstRow) * secondRowRate) + moneyArea.left);
            int y = ((i < moneyNumberFirstRow) ? moneyArea.height() / 3 : moneyArea.height() / 3 * 2) + moneyArea.top;
            moneyList.add(new Money(moneyKey.getValue(), moneyKey.getCurrency(), x, y));
        }
        return moneyList;
    }

    public static List<MoneyKey> generateMoneyFromAmount(double amount) {

        List<MoneyKey> moneyKeyList = new ArrayList<MoneyKey>();
        List<MoneyKey> moneyKeys = new ArrayList<MoneyKey>();
        // For example, with keys 2, 1 and 0.5, an amount of 3.5 yields 2, 1 and 0.5.
        for (MoneyKey nextMoneyKey : Money.moneyMap.keySet()) {
            if (nextMoneyKey.getCurrency() == currentCurrency) {
                moneyKeys.add(nextMoneyKey);
            }
        }
        Collections.sort(moneyKeys, new Comparator<MoneyKey>() {
            @Override
            public int compare(MoneyKey o1, MoneyKey o2) {
                return Double.valueOf(o1.getValue()).compareTo(Double.valueOf(o2.getValue())) * -1;
            }
        });

        // greedy: take the largest fitting coin again and again, small tolerance for rounding errors
        for (int i = 0; i < moneyKeys.size(); i++) {
            MoneyKey moneyKey = moneyKeys.get(i);
            // The 0.001 slack lets a value still fit when float subtraction has left the amount
            // just below it.
            if (moneyKey.getValue() <= amount + 0.001) {
                moneyKeyList.add(moneyKey);
                amount -= moneyKey.getValue();
                i--;
            }
            // Stopping at zero or below also catches results just under zero. A zero or negative
            // amount returns an empty list.
            if (amount <= 0) {
                break;
            }
        }


        return moneyKeyList;
    }

    public static String getCurrentCurrencySymbol() {
        String s = "";
        // Each symbol ends with a space for prefixing an amount. Any other currency gives an empty
        // string, and a null currency makes the switch throw NullPointerException.
        switch (MoneyManager.getCurrentCurrency()) {
            case EUR:
                s = "\u20ac ";
                break;
            case USD:
                s = "$ ";
                break;
            case GBP:
                s = "\u00a3 ";
                break;
        }
        return s;
    }

}
