/*
 * Orders strings by their natural String order, with the result of compareTo reduced to its sign.
 */
package unnamed;

import com.tencent.weibo.sdk.android.network.ReqParam;

import java.util.Comparator;

public class ReqParamComparator implements Comparator<String> {

    final ReqParam reqParam;

    public ReqParamComparator(ReqParam reqParam){

        this.reqParam = reqParam;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // For example compare("b", "a") returns 1 and compare("a", "a") returns 0.
        return lhs.compareTo(rhs) > 0 ? 1 : (lhs.compareTo(rhs) < 0 ? -1:0);
    }
}
