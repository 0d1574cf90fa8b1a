package horizon.seq;

/**
 * List of sequence-stratigraphy tops; eventStartFrame holds one and only deletes it.
 */
public class seqListStruct
{
  public int iCount = 0;

  public void delete() { iCount = 0; }
}
