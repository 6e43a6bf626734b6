/*
 * Reads network, SIM and cell values through the object returned by n.b(gatherer) and stores each
 * one in a field of n.Z(). The identifier reads and the cell reads run only when b.a on
 * n.c(gatherer) returns true for the constants shown. Any exception outside the inner
 * cell-location try ends the run early. The finally block calls n.a(gatherer) on every exit,
 * whether the run completes or fails.
 */
package unnamed;

import android.telephony.CellLocation;

import cn.lorreren.android.model.c;
import cn.lorreren.android.gatherer.n;
import cn.lorreren.android.util.b;
import cn.lorreren.android.util.h;

public final class WorkerRunnable
  implements Runnable
{
  /**
   * The gatherer is passed to every static n call below; it is set once in the constructor.
   */
  private n gatherer;

  public WorkerRunnable(n gatherer)
  {
    this.gatherer = gatherer;
  }

  @Override
  public final void run()
  {
    try
    {
      long startTime = h.a("PhoneStateGatherer", "PhoneState 线程开始执行：");
      h.a(2, "开始");
      String countryIso = n.b(this.gatherer).getNetworkCountryIso();
      n.Z().P = countryIso;
      h.a(2, "countryIso");
      int phoneType = n.b(this.gatherer).getPhoneType();
      n.Z().e = phoneType;
      h.a(2, "phoneType");
      String operatorName = n.b(this.gatherer).getNetworkOperatorName();
      String operator = n.b(this.gatherer).getNetworkOperator();
      n.Z().N = operatorName;
      h.a(2, "carrier");
      String mcc = "";
      String mnc = "";
      // the operator code is the 3-digit MCC followed by the MNC
      if ((operator != null) && (operator.length() >= 5))
      {
        mcc = operator.substring(0, 3);
        mnc = operator.substring(3);
      }
      n.Z().V = mcc;
      n.Z().W = mnc;
      h.a(2, "mcc, mnc");
      // 5 is TelephonyManager.SIM_STATE_READY; in any other SIM state the fixed text unknown is
      // stored instead of the SIM operator name.
      String simOperator = n.b(this.gatherer).getSimState() == 5
          ? n.b(this.gatherer).getSimOperatorName() : "unknown";
      n.Z().Q = simOperator;
      h.a(2, "simOperator");
      // When this check fails, these fields of n.Z() are not written in this run.
      if (b.a(n.c(this.gatherer), b.am))
      {
        String subscriberId = n.b(this.gatherer).getSubscriberId();
        n.Z().T = subscriberId;
        h.a(2, "subscriberid");
        String phoneNumber = n.b(this.gatherer).getLine1Number();
        n.Z().phoneNumber = phoneNumber;
        h.a(2, "phoneNumber");
        String deviceId = n.b(this.gatherer).getDeviceId();
        n.Z().U = deviceId;
        h.a(2, "imei");
        String voiceMailNumber = n.b(this.gatherer).getVoiceMailNumber();
        n.Z().X = voiceMailNumber;
        h.a(2, "voiceMail");
        String simSerialNumber = n.b(this.gatherer).getSimSerialNumber();
        n.Z().S = simSerialNumber;
        h.a(2, "simSeria");
        String softwareVersion = n.b(this.gatherer).getDeviceSoftwareVersion();
        n.Z().R = softwareVersion;
        h.a(2, "firmVersion");
      }
      // Either of the two checks is enough for the cell reads.
      if ((b.a(n.c(this.gatherer), b.ar)) || (b.a(n.c(this.gatherer), b.ao)))
      {
        c[] cells = n.a(this.gatherer, n.b(this.gatherer));
        n.Z().a_3 = cells;
        // The inner try means a failure reading the cell location is caught here, so the last two
        // h.a calls still run.
        try
        {
          CellLocation cellLocation = n.b(this.gatherer).getCellLocation();
          // A null cell location is stored as the text unknown.
          String cellLocationText = cellLocation != null ? cellLocation.toString() : "unknown";
          n.Z().O = cellLocationText;
        }
        catch (Exception e)
        {
          h.d("PhoneStateGatherer", "基站数据获取异常！");
          if (h.k)
            e.printStackTrace();
        }
      }
      h.a(2, "cellLocation");
      h.a("PhoneStateGatherer", "PhoneState Expend Time :", startTime);
    }
    catch (Exception e)
    {
      h.d("PhoneStateGatherer", "数据获取异常！");
      if (h.k)
        e.printStackTrace();
      // The return still runs the finally block, so n.a(gatherer) is called on failure too.
      return;
    }
    finally
    {
      n.a(this.gatherer);
    }
  }
}
