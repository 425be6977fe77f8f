/*
 * Holds one word card's DTO together with the listener that receives that DTO when the card is
 * clicked; it has no logic of its own.
 */
package app.ci.card;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

public class CiCardViewModel extends androidx.databinding.BaseObservable {
    public CiCardViewModel(CiCommonCardItemDto item, CiCardListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public CiCommonCardItemDto item;
    public CiCardListener listener;

    public interface CiCardListener {
        void onCardClick(CiCommonCardItemDto itemDto);
    }
}
