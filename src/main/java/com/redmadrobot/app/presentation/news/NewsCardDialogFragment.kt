/*
 * Shows one news card in a full-width dialog, built from a JSON string that newInstance stores in
 * the arguments under card_json. onViewCreated parses that string, and bindCard reveals only the
 * title, description, link button and image whose values are present, not blank and not the text
 * "null". The two close controls always dismiss. The link button notifies a parent
 * CardActionListener and then opens the URL through the activity.
 */
package com.redmadrobot.app.presentation.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.openUrl
import com.redmadrobot.resources.ResourceIds
import org.json.JSONObject
import ru.rutaxi.vezet.R

/**
 * Диалог для отображения карточки из раздела Новости
 */
class NewsCardDialogFragment : BaseDialogFragment() {

    /**
     * Found by casting parentFragment when the link button is clicked; a parent without this
     * interface gets no call.
     */
    interface CardActionListener {
        /**
         * Пользователь триггернул события перехода по ссылке
         */
        fun onCardActionClicked()
    }

    companion object {

        /**
         * The card travels as a string in the arguments bundle, so it is restored along with the
         * arguments when the fragment is recreated.
         */
        fun newInstance(cardJsonString: String) = NewsCardDialogFragment().apply {
            arguments = Bundle().apply {
                putString("card_json", cardJsonString)
            }
        }

    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.mapSubcomponentHolder.get().inject(this)
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context)
                .inflate(R.layout.dialog_fragment_news_card, container)
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists, so its width can be set to full while the height
        // follows the content.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val jsonString = arguments?.getString("card_json") ?: ""
        val jsonObject = JSONObject(jsonString)
        bindCard(jsonObject)
    }

    /**
     * Наполнить View данными из карточки. Показать только непустые поля
     */
    private fun bindCard(card: JSONObject) {
        // Missing keys become empty strings. A JSON null comes back from getString as the text
        // "null", which is why each check below also excludes that value; for example, {"title":
        // null} leaves the title view untouched.
        val title = if (card.has("title")) card.getString("title") else ""
        val description = if (card.has("description")) card.getString("description") else ""
        val link = if (card.has("url")) card.getString("url") else ""
        val imageUrl = if (card.has("image")) card.getString("image") else ""

        if (title.isNotBlank() && title != "null") {
            val titleView = requireView().findViewById<TextView>(
                    ResourceIds.ViewIds.card_dialog_title)
            titleView.makeVisible()
            titleView.text = title
        }
        if (description.isNotBlank() && description != "null") {
            val descriptionView =
                    requireView().findViewById<TextView>(ResourceIds.ViewIds.card_dialog_description)
            descriptionView.makeVisible()
            descriptionView.text = description
        }
        if (link.isNotBlank() && link != "null") {
            val btnLinkView =
                    requireView().findViewById<TextView>(ResourceIds.ViewIds.card_dialog_button_link)
            btnLinkView.makeVisible()
            // A click notifies the parent first, then opens the link only while the fragment still
            // has an activity.
            btnLinkView.setOnClickListener {
                (parentFragment as? CardActionListener)?.onCardActionClicked()
                activity?.let { context -> openUrl(context, link) }
            }
        }
        if (imageUrl.isNotBlank() && imageUrl != "null") {
            val imageView = requireView().findViewById<SimpleDraweeView>(
                    ResourceIds.ViewIds.card_dialog_image)
            imageView.makeVisible()
            // Passing the old controller lets Fresco reuse the view's existing controller while
            // loading the new URI.
            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUrl)
                    .setOldController(imageView.controller)
                    .build()
            imageView.controller = controller

        }
        // Both close controls are wired whatever the card contains, and they only dismiss, without
        // notifying the parent.
        requireView().findViewById<TextView>(ResourceIds.ViewIds.card_dialog_button_close)
                .setOnClickListener {
                    dismiss()
                }
        requireView().findViewById<ImageButton>(ResourceIds.ViewIds.card_dialog_close)
                .setOnClickListener {
                    dismiss()
                }
    }
}
