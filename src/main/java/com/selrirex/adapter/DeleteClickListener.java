/*
 * Handles the delete button of one step row in AddMenuAdapter. It refuses to remove the only
 * remaining step; otherwise it first plays a delete animation on that row.
 */
package com.selrirex.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.yufan.selrirex.R;

final class DeleteClickListener
  implements View.OnClickListener
{
  final AddMenuAdapter adapter;
  final AddMenuAdapter.ViewHolder holder;
  final int position;

  DeleteClickListener(AddMenuAdapter paramAddMenuAdapter, AddMenuAdapter.ViewHolder paramViewHolder, int paramInt)
  {
    this.adapter = paramAddMenuAdapter;
    this.holder = paramViewHolder;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    // With one item left, a toast says a recipe needs steps and nothing is animated, so the list
    // cannot be emptied from this button.
    if (this.adapter.menuItems.size() == 1)
    {
      Toast.makeText(this.adapter.context, "没步骤不成菜谱哟~", Toast.LENGTH_SHORT).show();
    }
    else
    {
      Animation localAnimation = AnimationUtils.loadAnimation(this.adapter.context, R.anim.list_delete);
      this.holder.menuLayout.startAnimation(localAnimation);
      // Work after the animation is handed to RemoveItemAnimationListener, which gets this
      // listener and so its adapter, holder and position.
      localAnimation.setAnimationListener(new RemoveItemAnimationListener(this));
    }
  }
}
