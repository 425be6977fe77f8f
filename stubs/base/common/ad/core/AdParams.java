// Stand-in for the in-house ad library (base.common.ad), which can't be had: the parameters of one
// ad slot.
package base.common.ad.core;

public class AdParams {
    private final String codeId;

    public AdParams(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
