package com.syvavia.eko.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.syvavia.App.SimpleEkoDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ImageService;

/**
 * Asks whether to take a photo or pick one from the gallery, then starts that for a result with
 * request code base + 1 (camera) or base + 2 (gallery), from the target fragment if given, else
 * from the activity. The callback hears true once a choice is made, false if the dialog closes
 * without one.
 */
public class CameraGalleryDialogFragment extends SimpleEkoDialogFragment {

  private static final String EXTRA_BASE_REQUEST_CODE = "com.ekocustom.cppc.intent.extra.base_request_code";

  private ConfirmDialogFragment.ConfirmDialogCallback callback;
  private boolean chosen;

  public static CameraGalleryDialogFragment newInstance(ConfirmDialogFragment.ConfirmDialogCallback callback, int baseRequestCode) {
    return newInstance(callback, null, baseRequestCode);
  }

  public static CameraGalleryDialogFragment newInstance(ConfirmDialogFragment.ConfirmDialogCallback callback, Fragment target, int baseRequestCode) {
    Bundle arguments = new Bundle();
    arguments.putInt(EXTRA_BASE_REQUEST_CODE, baseRequestCode);
    CameraGalleryDialogFragment fragment = new CameraGalleryDialogFragment();
    fragment.setArguments(arguments);
    fragment.callback = callback;
    // Kept by the fragment manager, so a recreated chooser still starts from the target.
    if (target != null) fragment.setTargetFragment(target, 0);
    return fragment;
  }

  @Override
  protected void onBuildDialog(Bundle savedInstanceState, AlertDialog.Builder builder, LayoutInflater inflater) {
    int base = getArguments().getInt(EXTRA_BASE_REQUEST_CODE);
    CharSequence[] items = {getString(R.string.general_take_photo), getString(R.string.general_choose_from_gallery)};
    builder.setItems(items, (dialog, which) -> {
      chosen = true;
      if (which == 0) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, ImageService.createCameraImageUri(requireContext()))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(camera, base + 1);
      } else {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        start(gallery, base + 2);
      }
      if (callback != null) callback.run(true);
    });
  }

  private void start(Intent intent, int requestCode) {
    Fragment target = getTargetFragment();
    if (target != null) {
      target.startActivityForResult(intent, requestCode);
    } else {
      requireActivity().startActivityForResult(intent, requestCode);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (!chosen && callback != null) {
      callback.run(false);
    }
  }
}
