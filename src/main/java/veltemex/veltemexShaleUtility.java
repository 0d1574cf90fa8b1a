/*
 * Builds an independent copy of a shale interval list, with each interval's depths and gamma ray
 * limits in new objects, so later changes to one list do not reach the other.
 */
package veltemex;

/**
 * Copies shale interval lists.
 */
public class veltemexShaleUtility
{
  /** copyList - a deep copy of the list (null in, null out) */
  public static veltemexShaleListStruct copyList(veltemexShaleListStruct st)
  {
    veltemexShaleListStruct stNew = null;

    if (st != null)
    {
      stNew        = new veltemexShaleListStruct();
      stNew.iCount = st.iCount;
      // The new array is sized by iCount, not by the source array's length, and null slots stay
      // null.
      stNew.stItem = new veltemexShaleStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        if (st.stItem[i] != null)
        {
          stNew.stItem[i]            = new veltemexShaleStruct();
          stNew.stItem[i].depthStart = st.stItem[i].depthStart;
          stNew.stItem[i].depthEnd   = st.stItem[i].depthEnd;
          stNew.stItem[i].dGammaMin  = st.stItem[i].dGammaMin;
          stNew.stItem[i].dGammaMax  = st.stItem[i].dGammaMax;
        }
      }
    }

    return (stNew);
  }
}
