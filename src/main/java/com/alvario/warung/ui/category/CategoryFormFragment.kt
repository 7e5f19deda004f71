/*
 * Shows one form that both creates a category and renames an existing one, picking the mode from
 * the categoryId argument, where -1 means create. onViewCreated builds the view model from a token
 * manager and repository, sets the title and button text, then wires the observers and the button
 * in that order. In edit mode the category is loaded first to prefill the name field. An add or
 * update result closes the screen on success and shows a toast on failure.
 */
package com.alvario.warung.ui.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.databinding.FragmentCategoryFormBinding
import com.alvario.warung.ui.category.viewmodel.CategoryViewModel
import com.alvario.warung.ui.category.viewmodel.CategoryViewModelFactory
import com.alvario.warung.util.TokenManager

class CategoryFormFragment : Fragment() {

    private var _binding: FragmentCategoryFormBinding? = null
    /**
     * Non-null access to the views, valid only between onCreateView and onDestroyView; it throws
     * once _binding has been cleared.
     */
    private val binding get() = _binding!!
    private val args: CategoryFormFragmentArgs by navArgs()
    private lateinit var categoryViewModel: CategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryFormBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tokenManager = TokenManager(requireContext())
        val repository = CategoryRepository(tokenManager)
        val viewModelFactory = CategoryViewModelFactory(repository)
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view,
        // which is what lets the detail check in setObservable skip a second load.
        categoryViewModel = ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)

        val categoryId = args.categoryId
        Log.d("CategoryFormFragment","CategoryId : $categoryId")
        // -1 is the same value the argument defaults to, so navigating without a categoryId opens
        // the create mode.
        if (categoryId==-1){
            binding.tvCategoryFormTitle.setText("Tambah Category")
            binding.btnActForm.setText("Tambah Category")
        }else{
            binding.tvCategoryFormTitle.setText("Update Category")
            binding.btnActForm.setText("Update Category")
        }
        setObservable()
        clickListener()

    }

    private fun setObservable() {
        // On success the screen pops itself off the back stack; on failure it stays open so the
        // user can correct the name and submit again.
        categoryViewModel.addCategoryResult.observe(viewLifecycleOwner){ result ->
            result.fold(
                onSuccess = {
                    Toast.makeText(requireContext(), "Tambah Category Berhasil", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                },
                onFailure = {error ->
                    Log.d("CategoryFormFragment", "Error: ${error.message}")
                    Toast.makeText(requireContext(), "Gagal: ${error.message}", Toast.LENGTH_SHORT).show()
                }
            )
        }

        categoryViewModel.updateCategoryResult.observe(viewLifecycleOwner){ result ->
            result.fold(
                onSuccess = {
                    Toast.makeText(requireContext(), "Update Category Berhasil", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                },
                onFailure = {error ->
                    Log.d("CategoryFormFragment", "Error: ${error.message}")
                    Toast.makeText(requireContext(), "Gagal: ${error.message}", Toast.LENGTH_SHORT).show()
                }
            )
        }

        // In edit mode, load the existing category to prefill the form, once, so a recreated
        // view keeps the name being edited
        if (args.categoryId!=-1){
            if (categoryViewModel.detailCategoryData.value == null) categoryViewModel.getDetailCategory(args.categoryId)

            // Whenever getContentIfNotHandled gives null, the observer returns without touching
            // the field, so only a delivered result rewrites the name.
            categoryViewModel.detailCategoryData.observe(viewLifecycleOwner){ event ->
                val result = event.getContentIfNotHandled() ?: return@observe

                result.fold(
                    onSuccess = {data ->
                        val category = data.data
                        binding.edCategoryName.setText(category.name)
                    },
                    onFailure = {error ->
                        Log.d("CategoryFormFragment", "Error mengambil detail: ${error.message}")
                        Toast.makeText(requireContext(), "Gagal mengambil detail: ${error.message}", Toast.LENGTH_SHORT).show()
                    }
                )

            }
            // While the detail loads, the name field is locked and the progress bar shown;
            // INVISIBLE keeps the bar's layout space so the form does not shift.
            categoryViewModel.detailLoading.observe(viewLifecycleOwner){ isLoading ->

                binding.apply {
                    edCategoryName.isEnabled = !isLoading
                    pbCategoryForm.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        // The submit button is disabled while isLoading is true, so a second tap cannot start
        // another add or update in the meantime.
        categoryViewModel.isLoading.observe(viewLifecycleOwner){ isLoading ->
            binding.apply {
                btnActForm.isEnabled = !isLoading
            }
        }
    }

    private fun clickListener() {
        binding.btnActForm.setOnClickListener {
            val name = binding.edCategoryName.text.toString()

            // Only an empty string is rejected; a name made of spaces is sent as typed.
            if (name.isEmpty()){
                binding.edCategoryName.setError("Nama Category Harus Diisi!")
                return@setOnClickListener
            }

            // Same -1 test as in onViewCreated, so the action taken always matches the title and
            // button text shown.
            if (args.categoryId!=-1){
                Log.d("CategoryForm","Masuk Update")
                categoryViewModel.updateCategory(args.categoryId,name)
            }else{
                Log.d("CategoryForm","Masuk add")
                categoryViewModel.addCategory(name)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds views from the destroyed hierarchy;
        // binding must not be read after this.
        _binding = null
    }

}
