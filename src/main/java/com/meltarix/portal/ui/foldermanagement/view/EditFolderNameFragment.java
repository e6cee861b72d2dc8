/*
 * Shows a dialog with one text field that either creates a folder or renames one, and hands the
 * trimmed text to the hosting activity. newInstance packs brand, title, parent id and target
 * folder id into the arguments, and onAttach requires the host to implement
 * EditFolderNameCallback. onCreateDialog injects the repository, builds the field, fills it from
 * saved state or the stored folder name, and applies the brand's character and length filters. A
 * folder id above zero selects rename; otherwise the OK button creates a folder.
 */
package com.meltarix.portal.ui.foldermanagement.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * This is the edit folder name fragment.
 */

public class EditFolderNameFragment extends DialogFragment {

    public static final String TAG = "EditFolderNameFragment";

    /**
     * Keys for the arguments set in newInstance, plus EXTRA_ENTERED_NAME, which carries the typed
     * text through onSaveInstanceState.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BRAND = "brand";
    private static final String EXTRA_PARENT_FOLDER_ID = "parentFolderId";
    private static final String EXTRA_FOLDER_ID = "folderId";
    private static final String EXTRA_ENTERED_NAME = "enteredName";


    /**
     * Host activity cast in onAttach and called only from the OK button handler.
     */
    private EditFolderNameCallback callback;
    /**
     * A value above zero means rename mode; zero or less means create mode.
     */
    private long folderId;
    /**
     * Created in onCreateDialog; onSaveInstanceState and onResume both read it, so they rely on
     * the dialog having been built first.
     */
    private EditText txtUserInput;

    /**
     * Filled by the component's inject call at the start of onCreateDialog.
     */
    @Inject
    FolderRepository folderRepository;
    /**
     * Creates a new instance of this dialog fragment.
     *
     * @param brand The brand whose folder name policy applies.
     * @param title The dialog title.
     * @param parentFolderId The id of the parent folder.
     * @param folderIdToRename The id of the folder to rename (if the folder is being renamed).
     * @return A new instance of a fragment.
     */
    public static EditFolderNameFragment newInstance(String brand, String title, long parentFolderId, long folderIdToRename) {
        EditFolderNameFragment dialog = new EditFolderNameFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_BRAND, brand);
        args.putString(EXTRA_TITLE, title);
        // Pass zero or a negative id to open the dialog in create mode.
        args.putLong(EXTRA_FOLDER_ID, folderIdToRename);
        args.putLong(EXTRA_PARENT_FOLDER_ID, parentFolderId);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails on attach, so the button handler can use callback without a null or type check.
        if (!(context instanceof EditFolderNameCallback)) {
            throw new IllegalArgumentException("Context must implement EditFolderNameCallback");
        }

        callback = (EditFolderNameCallback) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to happen before the repository lookup further down, or folderRepository
        // would still be null.
        ComponentProvider.getApplicationComponent().inject(this);
        folderId = getArguments().getLong(EXTRA_FOLDER_ID);
        final String title = getArguments().getString(EXTRA_TITLE);
        String brandName = getArguments().getString(EXTRA_BRAND);


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        ScrollView scrollView = new ScrollView(requireActivity());
        // Uses FrameLayout params because the field's parent is a ScrollView, which extends
        // FrameLayout; the margin dimensions are cast to whole pixels.
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(
                (int) getResources().getDimension(R.dimen.edit_folder_margin_horizontal),
                (int) getResources().getDimension(R.dimen.edit_folder_margin_top),
                (int) getResources().getDimension(R.dimen.edit_folder_margin_horizontal),
                (int) getResources().getDimension(R.dimen.edit_folder_margin_bottom));


        txtUserInput = new EditText(requireContext());
        txtUserInput.setLayoutParams(lp);
        txtUserInput.setFocusable(true);
        // keep the editor inline instead of switching to a full-screen input UI
        txtUserInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        scrollView.addView(txtUserInput);

        final String prefix;
        String folderName;

        final String normalFolderDefaultName = "";

        prefix = "";
        folderName = normalFolderDefaultName;


        // After recreation, the text the user had typed takes precedence over the stored folder
        // name, so edits survive a rotation.
        if (savedInstanceState != null) {
            folderName = savedInstanceState.getString(EXTRA_ENTERED_NAME);
            txtUserInput.setText(folderName);
        } else {

            // The current name is looked up only in rename mode; if no folder is found, the field
            // keeps the empty default.
            if (folderId > 0) {
                MailFolder mailFolder = folderRepository.getMailFolder(new Folder.ImapFolder(folderId));

                if (mailFolder != null) {
                    folderName = mailFolder.getName();
                }
            }

            txtUserInput.setText(folderName);
        }

        // The character validator filter runs first, then the length cap from the same brand
        // policy.
        txtUserInput.setFilters(getInputFiltersForBrand(brandName));
        // The visible-password variation together with no-suggestions keeps the keyboard from
        // offering word suggestions or corrections for folder names.
        txtUserInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        builder.setTitle(title);
        builder.setView(scrollView);
        // Both branches trim surrounding whitespace; rename also prepends prefix, which is empty
        // here, so typing "  Work " sends "Work".
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            SoftwareKeyboardManager.hideSoftwareKeyboard(requireContext(), txtUserInput);
            final String name = txtUserInput.getText().toString().trim();

            if (folderId > 0) {
                String newName = prefix + txtUserInput.getText().toString().trim();
                callback.renameFolder(folderId, newName);
            } else {
                callback.createFolder(name);
            }
        });

        // Hides the keyboard before cancelling so it does not stay open over the activity.
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            SoftwareKeyboardManager.hideSoftwareKeyboard(requireContext(), txtUserInput);
            dialog.cancel();
        });

        return builder.create();
    }

    /**
     * The policy's valid characters feed a FolderNameValidator wrapped as an input filter, and its
     * maximum length becomes a LengthFilter.
     */
    private InputFilter[] getInputFiltersForBrand(String brand) {
        FolderNamePolicy policy = FolderNamePolicy.ofBrand(brand);

        FolderNameValidator validator = new FolderNameValidator(policy.getValidChars());

        return new InputFilter[]{
                new ValidatorInputFilter(validator),
                new InputFilter.LengthFilter(policy.getMaxLength())
        };
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the raw, untrimmed text, which onCreateDialog restores verbatim.
        bundle.putString(EXTRA_ENTERED_NAME, txtUserInput.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard reappears when the user comes back from another
        // screen.
        SoftwareKeyboardManager.showSoftwareKeyboard(requireContext(), txtUserInput);
    }

    /**
     * Interface to receive events from the EditFolderNameFragment.
     */
    public interface EditFolderNameCallback {
        /**
         * Creates a new folder with the provided name.
         *
         * @param folderName The name to call the new folder.
         */
        void createFolder(String folderName);

        /**
         * Renames the specified folder to the provided name.
         *
         * @param folderId      The id of the folder to rename.
         * @param folderName    The new name to call the folder.
         */
        void renameFolder(long folderId, String folderName);
    }
}
