/*
 * Declares what the main screen must be able to do: show dialogs and messages, drive the progress
 * display of a conversion, list, rename, share and move files and folders, and ask for
 * permissions. Setters hand it listeners typed as nested interfaces of MainBehaviourImpl, or as
 * FileSelectorListener. ConvertedFileViewHolder holds one of these views and calls cancelProgress
 * from the cancel card of a running row. It calls clickConvertedFile when a finished row is
 * tapped.
 */
package com.zallario.file.converter.main_behaviour;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;

public interface MainBehaviourView {
  /**
   * Tells the user that a conversion needs requiredStorage of free storage.
   */
  void showNotEnoughStorage(long requiredStorage);

  // Converter API
  void prepareConversionProcess(Uri uri);

  void convertFile();

  void updateConversionFinished();

  void conversionCanceled(String message);

  void publishConvertedFile(Uri uri);

  // Permissions
  boolean getGrantedCameraPermission();

  boolean getGrantedWriteExternalPermission();

  /**
   * ConvertedFileViewHolder calls this from the cancel card of a row whose status is neither the
   * canceling nor the finished text. It takes no argument, so it cannot tell which row was tapped.
   */
  void cancelProgress();

  void finishActivity();

  /**
   * ConvertedFileViewHolder calls this only for rows whose status is exactly "STATUS FINISHED". It
   * passes the file and the position that were given to that row's latest bind.
   */
  void clickConvertedFile(File file, int position);

  void showSelectFolder(File currentFile, boolean isAFolder);

  boolean isConversionInProgress();

  void requestWriteExternalPermission(int requestCode);

  /**
   * Together with the long that showNotEnoughStorage takes, this lets a caller compare free space
   * with the space a conversion needs. The interface states no unit, so both sides must use the
   * same one.
   */
  long getAvailableStorage();

  /**
   * Like the other listener setters, this takes a type nested in MainBehaviourImpl, so any
   * implementation of this view depends on that class's declarations.
   */
  void setFolderToolbarListener(MainBehaviourImpl.FolderToolbarListener folderToolbarListener);

  int getPDFPageCount(Uri uri);

  void clickFolder(File folder);

  void enableSelectFolderFinishButton(boolean enable);

  void enableAddFileFinishButton(boolean enable);

  void onClickAddNewFile();

  void finishSelectedFolder();

  void onDestroy();

  void populateFolderFiles();

  void renameFile();

  void previewFile();

  void shareFile();

  void copyFileOnFolder();

  void openFolderSingleActivity(String folderPath);

  boolean initAppRating();

  void updateConvertedFileProgress(int percentage, String status);

  void setConversionProgress(boolean isConverting);

  void showExcelChoices();

  void showWordChoices();

  void showPowerPointChoices();

  boolean isConversionDialogOpen();

  void setConversionDialogInputFormat(String inputFormat);

  void setConversionDialogTextConverting(String textConverting);

  void setConversionDialogState(String state);

  void setConversionDialogPercentage(int percentage);

  void setConversionDialogFile(File convertingFile);

  void setFileConversionListener(MainBehaviourImpl.FileConversionListener fileConversionListener);

  /**
   * The items are plain Objects, so nothing here fixes their type. Each implementation must cast
   * them to whatever its list expects.
   */
  void setItems(List<Object> items);

  void setActivity(AppCompatActivity activity);

  void setActionsOnAdapterListener(MainBehaviourImpl.ActionsOnAdapterListener actionsOnAdapterListener);

  /**
   * addAtStart chooses between the head and the tail of the list. removeItem below takes both the
   * item and its position.
   */
  void addItem(Object item, boolean addAtStart);

  void removeItem(Object item, int position);

  void updateItem(Object item);

  void requestCameraPermission(int requestCode);

  void showToastMessage(String message);

  void setFileSelectorListener(FileSelectorListener fileSelectorListener);

  void prepareUri(Uri uri);

  void showMusicPreview(File file);

  void showVideoPreviewMP4(File file);

  void showVideoPreviewWMV(File file);

  void showEnterName(int dialogCode, String name);

  void showNameIsTaken(String name);

  void showFileNotFound();

  void populateFolder(String currentFolderPath, List<File> folders);

  void showFolderMenu();

  void showCreateFolder();

  void setCurrentFolder(File currentFolder);

  void setCurrentFile(File currentFile);

  void showDelete(String name, boolean isFolderSelected);

  void showConvertedFileMenu(int menu);

  void onFinishedRenameFolder(String newName);

  void showFileNotFoundMenu();

  /**
   * conversionChoices and title are passed through to the choice dialog unchanged.
   */
  void showConversionChoices(int conversionChoices, int title);

  void showCheckNetwork();

  void populateConvertedFiles(List<Object> convertedFiles);

  void showNoConvertedFiles();

  void showDenyPermissionAdviceDialog();

  void showPremium();

  void showConversionLimit();

  void showSomethingWentWrong();

  void showNotSupportedFormat();

  void showExcelConversionAdvice();

  void showPowerPointConversionAdvice();

  void showPDFPreview(String currentFilePath);

  void showPreviewConvertedFile(Uri uri, String mimeType, String fileExtension);

  void showShareConvertedFile(Uri uri, String mimeType);

  void showManagePDFMenu(boolean isConvertedFileMenu);

  void sharePDFToManagerPDFWithOption(File pdfFile, int manageUtility);

  void sharePDFToCameraTranslator(File pdfFile);

  void showDialog(String outputFormat);

  void showConversionInProgress();

  void showNotSupportPDFToImage(String outputFormat);

  void showFileExistsOnPathDialog(String name, String path);

  void showAddNewFile(String folderName);

  void showFileSelectionList();

  void showConvertedFileExistsInAllFolder(String fileNameItem);
}
