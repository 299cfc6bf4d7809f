/*
 * Lets a screen show, hide or restyle its empty-state placeholder.
 */
package com.syvavia.Home;

public interface EmptyStageInterface {

  void setEmptyStageVisibility(int visibility);

  void setEmptyStageLayout(int drawableRes, int stringRes, int visibility);
}
