package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideEdgeHelper extends FileNameResolver{
    // 0: bottom edge, 1: left edge, otherwise right edge
    public final int edge;

    @Override
    public final int getOuterSize(View view, ViewGroup.MarginLayoutParams params) {
        if(this.edge==0){
            return view.getMeasuredHeight()+params.bottomMargin;
        }else if(this.edge==1){
            return view.getMeasuredWidth()+params.leftMargin;
        }else{
            return view.getMeasuredWidth()+params.rightMargin;
        }
    }

    @Override
    public final int getSlideDirection() {
        if(this.edge==0){
            return 1;
        }else if(this.edge==1){
            return 2;
        }else{
            return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator animateSlide(View view, int maxSlide) {

        if(this.edge==0){
            return view.animate().translationY(maxSlide);
        }else if(this.edge==1){
            return view.animate().translationX(-maxSlide);
        }else{
            return view.animate().translationX(maxSlide);
        }
    }

    public SlideEdgeHelper(int edge) {
        super();
        this.edge=edge;
    }
}
